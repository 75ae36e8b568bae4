// Stand-in for Guava's ListenableFuture: a future whose value the dispatch task reads.
package app.dispatch

import java.util.concurrent.Future

interface b_2 : Future<Any?>
