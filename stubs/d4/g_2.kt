// Stand-in for Play services' ListenerHolder.Notifier: l = notifyListener.
package d4

import com.google.android.gms.internal.location.CurrentLocationRequest

interface g_2 {
    fun l(listener: CurrentLocationRequest)
}
