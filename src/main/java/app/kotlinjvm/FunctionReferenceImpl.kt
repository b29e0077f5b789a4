/*
 * Concrete function reference that passes arity, receiver, owner, name, signature and flags to
 * FunctionReference; the first constructor passes CallableReference.NO_RECEIVER for an unbound
 * reference.
 */
package app.kotlinjvm

import kotlin.jvm.internal.CallableReference

open class FunctionReferenceImpl : FunctionReference {
    constructor(arity: Int, owner: Class<*>?, name: String?, signature: String?, flags: Int) : super(arity, CallableReference.NO_RECEIVER, owner, name, signature, flags)
    constructor(arity: Int, receiver: Any?, owner: Class<*>?, name: String?, signature: String?, flags: Int) : super(arity, receiver, owner, name, signature, flags)
}
