// Stand-in for a network dispatcher (Volley's CacheDispatcher): q = the network queue.
package i3

import java.util.concurrent.BlockingQueue

class b_2(@JvmField val q: BlockingQueue<j>)
