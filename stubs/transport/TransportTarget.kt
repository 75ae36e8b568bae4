// Stand-in for datatransport's TransportContext (transport-runtime is not served): the send priority.
package transport

import com.google.android.datatransport.Priority

class TransportTarget(@JvmField val priority: Priority) {
    /**
     * The real TransportContext also keeps its backend name and extras.
     */
    fun withPriority(priority: Priority) = TransportTarget(priority)
}
