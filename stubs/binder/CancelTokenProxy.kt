// Stand-in for Play services' ICancelToken.Stub.Proxy: a binder proxy for a cancel token.
package binder

import android.os.IBinder
import com.google.android.gms.internal.location.a_2

class CancelTokenProxy(remote: IBinder) : a_2(remote, "com.google.android.gms.common.internal.ICancelToken", 0), CancelToken
