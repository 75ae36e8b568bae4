// Stand-in for androidx.core's Consumer.
package r0

interface d_2 {
    fun accept(value: Any?)
}
