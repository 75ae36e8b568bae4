// Stand-in for Guava's MoreObjects.ToStringHelper (R8-merged): the class name and its chain of values (s = last holder).
package n2

class m_2(private val className: String) {
    private val head = s_2(0)
    @JvmField
    var s: Any? = head

    override fun toString(): String {
        val values = generateSequence(head.r as s_2?) { it.r as s_2? }.joinToString(", ") { it.q.toString() }
        return "$className{$values}"
    }
}
