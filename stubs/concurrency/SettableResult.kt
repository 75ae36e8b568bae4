// Stand-in for firebase-common's DelegatingScheduledFuture completer: j = set(value), k = setException(e).
package concurrency

interface SettableResult<T> {
    fun j(value: T)
    fun k(e: Exception)
}
