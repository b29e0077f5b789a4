/*
 * Coroutine context element holding a Throwable cause, looked up through companion key Key2.
 */
package app.failure

import kotlin.coroutines.CoroutineContext

class FailureContext(@JvmField val cause: Throwable) : CoroutineContext.Element {
    companion object Key2 : CoroutineContext.Key<FailureContext>

    override val key: CoroutineContext.Key<*>
        get() = Key2
}
