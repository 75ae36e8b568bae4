// Stand-in for the Analytics connector's constant lists: c = excluded origins, b = excluded events,
// d = reserved parameter keys. The connector is not served, so the stand-in lists none.
package r6

object a_2 {
    @JvmField
    val c: Set<String> = emptySet()
    @JvmField
    val b: Set<String> = emptySet()
    @JvmField
    val d: List<String> = emptyList()
}
