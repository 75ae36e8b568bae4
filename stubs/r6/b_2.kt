// Stand-in for the Analytics connector's event listener: the handler it reports to, and its kind.
package r6

class b_2(@JvmField val handler: Any?, @JvmField val kind: Int)
