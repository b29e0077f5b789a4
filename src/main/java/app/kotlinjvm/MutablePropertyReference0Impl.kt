/*
 * Mutable property reference with no receiver parameter; its constructors give
 * MutablePropertyReference0 either an explicit owner class or one taken from a
 * KDeclarationContainer.
 */
package app.kotlinjvm

import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KClass
import kotlin.reflect.KDeclarationContainer

open class MutablePropertyReference0Impl : MutablePropertyReference0 {
    constructor(owner: Class<*>?, name: String?, signature: String?, flags: Int) : super(CallableReference.NO_RECEIVER, owner, name, signature, flags)
    constructor(receiver: Any?, owner: Class<*>?, name: String?, signature: String?, flags: Int) : super(receiver, owner, name, signature, flags)
    /**
     * The container must be a ClassOwner, or the cast throws; flags become 0 for a KClass and 1
     * otherwise.
     */
    constructor(callable: KDeclarationContainer?, name: String?, signature: String?) : super(
        CallableReference.NO_RECEIVER, (callable as ClassOwner).jClass, name, signature,
        if (callable is KClass<*>) 0 else 1
    )

    override fun get(): Any? {
        throw NullPointerException()
    }

    override fun set(value: Any?) {
        throw NullPointerException()
    }

}
