// Stand-in for Play services' ListenerHolder.ListenerKey: the key of a registered location listener.
package notifier

import com.google.android.gms.internal.location.d_2

class CallbackKey(@JvmField val listener: d_2)
