// Stand-in for Play services' OnTokenCanceledListener.
package tasks

interface CancelListener {
    fun onCanceled()
}
