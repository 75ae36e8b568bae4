// Stand-in for Play services' ICancelToken.Stub.Proxy: a binder proxy for a cancel token.
package binder

import android.os.IBinder
import com.google.android.gms.internal.location.BaseProxy

class CancelTokenProxy(remote: IBinder) : BaseProxy(remote, "com.google.android.gms.common.internal.ICancelToken", 0), CancelToken
