// Stand-in for firebase-common's DelegatingScheduledFuture completer: set(value), setException(e).
package concurrency

interface SettableResult<T> {
    fun set(value: T)
    fun setException(e: Exception)
}
