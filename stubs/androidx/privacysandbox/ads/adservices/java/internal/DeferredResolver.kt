// Stand-in for ads-adservices-java's Deferred.asListenableFuture resolver (not served): completes the future with the Deferred.
package androidx.privacysandbox.ads.adservices.java.internal

import androidx.concurrent.futures.CallbackToFutureAdapter
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import java.util.concurrent.CancellationException

class DeferredResolver(private val deferred: Deferred<*>) : CallbackToFutureAdapter.Resolver<Any?> {
    @OptIn(ExperimentalCoroutinesApi::class)
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any {
        deferred.invokeOnCompletion { cause ->
            when (cause) {
                null -> completer.set(deferred.getCompleted())
                is CancellationException -> completer.setCancelled()
                else -> completer.setException(cause)
            }
        }
        return "Deferred.asListenableFuture"
    }
}
