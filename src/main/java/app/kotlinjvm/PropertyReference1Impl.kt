/*
 * Read-only one-receiver property reference whose get calls the reflected getter with the
 * receiver; the owner class comes from a container that must be a ClassOwner.
 */
package app.kotlinjvm

import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KClass
import kotlin.reflect.KDeclarationContainer

open class PropertyReference1Impl(callable: KDeclarationContainer?, name: String?, signature: String?) : PropertyReference1(
    CallableReference.NO_RECEIVER, (callable as ClassOwner).jClass, name, signature,
    if (callable is KClass<*>) 0 else 1
) {

    override fun get(receiver: Any?): Any? {
        return getter.call(receiver)
    }

}
