// Stand-in for datatransport's TransportRuntime (not served): the singleton and its uploader.
package transport

class TransportService(@JvmField val uploader: Uploader) {

    /** Stand-in for datatransport's Uploader: upload = logAndUpdateState(context, attempt). */
    interface Uploader {
        fun upload(target: TransportTarget, attempt: Int)
    }

    companion object {
        @JvmField
        var instance: TransportService? = null

        @JvmStatic
        fun getInstance(): TransportService = instance ?: throw IllegalStateException("Not initialized!")
    }
}
