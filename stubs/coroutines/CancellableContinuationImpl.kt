// Stand-in for kotlinx's CancellableContinuationImpl (internal there): cancel, resumeWith, and resumeUndispatched
// on a dispatcher.
package coroutines

import kotlinx.coroutines.CoroutineDispatcher

abstract class CancellableContinuationImpl {
    abstract fun cancel(cause: Throwable?): Boolean
    abstract fun resumeWith(result: Any?)
    abstract fun resumeUndispatched(dispatcher: CoroutineDispatcher, value: Unit)
}
