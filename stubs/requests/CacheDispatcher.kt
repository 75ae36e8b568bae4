// Stand-in for a network dispatcher (Volley's CacheDispatcher): its network queue.
package requests

import java.util.concurrent.BlockingQueue

class CacheDispatcher(@JvmField val networkQueue: BlockingQueue<Request>)
