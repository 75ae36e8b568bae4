// Stand-in for Crashlytics' Analytics-connector bridge: a holds the SDK client as its target.
package q6

class b_2(@JvmField val a: Holder) {
    /** The registrar holding the measurement SDK client. */
    interface Holder {
        val target: Any?
    }
}
