// Stand-in for Play services' ListenerHolder.Notifier: l = notifyListener.
package d4

import com.google.android.gms.internal.location.d_2

interface g_2 {
    fun l(listener: d_2)
}
