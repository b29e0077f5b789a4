/*
 * Mutable one-receiver property reference that reads and writes through the reflected getter and
 * setter, passing the receiver as the first argument.
 */
package app.kotlinjvm

import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KClass
import kotlin.reflect.KDeclarationContainer

/**
 * Flags are 0 for a KClass container and 1 otherwise.
 */
open class MutablePropertyReference1Impl(callable: KDeclarationContainer?, name: String?, signature: String?) : MutablePropertyReference1(
    CallableReference.NO_RECEIVER, (callable as ClassOwner).jClass, name, signature,
    if (callable is KClass<*>) 0 else 1
) {

    override fun get(receiver: Any?): Any? {
        return getter.call(receiver)
    }

    override fun set(receiver: Any?, value: Any?) {
        setter.call(receiver, value)
    }

}
