// Stand-in for Guava's ListenableFuture as R8 merged it: a future whose value the dispatch task reads.
package app.dispatch

import java.util.concurrent.Future

interface b_2 : Future<Any?>
