// Stand-in for Play services' OnCanceledListener.
package a5

interface d_2 {
    fun onCanceled()
}
