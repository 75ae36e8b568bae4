// Stand-in for Guava's ToStringHelper.ValueHolder (R8-merged): q = the value, r = the next holder.
package n2

class s_2(kind: Int) {
    @JvmField
    var q: Any? = null
    @JvmField
    var r: Any? = null
}
