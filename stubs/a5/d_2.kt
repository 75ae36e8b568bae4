// Stand-in for Play services' OnCanceledListener (R8-renamed).
package a5

interface d_2 {
    fun onCanceled()
}
