// Stand-in for Play services' zam: a failed connection result and its client id.
package playservices

import com.google.android.gms.common.ConnectionResult

class ConnectionFailure(@JvmField val result: ConnectionResult, @JvmField val clientId: Int)
