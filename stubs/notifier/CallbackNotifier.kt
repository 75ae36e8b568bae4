// Stand-in for Play services' ListenerHolder.Notifier of the location client: notify with the request's listener.
package notifier

import com.google.android.gms.internal.location.CurrentLocationRequest

interface CallbackNotifier {
    fun requestLastLocation(request: CurrentLocationRequest)
}
