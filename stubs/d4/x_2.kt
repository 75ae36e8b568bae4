// Stand-in for Play services' zam: a failed connection result (b) and its client id (a).
package d4

import com.google.android.gms.common.ConnectionResult

class x_2(@JvmField val b: ConnectionResult, @JvmField val a: Int)
