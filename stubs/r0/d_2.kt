// Stand-in for androidx.core's Consumer (R8-renamed).
package r0

interface d_2 {
    fun accept(value: Any?)
}
