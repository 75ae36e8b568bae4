// Stand-in for kotlinx's CancellableContinuationImpl (internal there): n = cancel, m = resumeWith,
// E = resumeUndispatched on a dispatcher.
package kotlinx.coroutines

abstract class g_2 {
    abstract fun n(cause: Throwable?): Boolean
    abstract fun m(result: Any?)
    abstract fun E(dispatcher: u0_2, value: Unit)
}
