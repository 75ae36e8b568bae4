// Stand-in for Play services' ListenerHolder.ListenerKey: the key of a registered location listener.
package notifier

import com.google.android.gms.internal.location.CurrentLocationRequest

class CallbackKey(@JvmField val listener: CurrentLocationRequest)
