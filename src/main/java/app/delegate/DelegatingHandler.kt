package app.delegate

import android.app.ActivityManager
import android.content.ContentProviderClient
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Rect
import android.graphics.Typeface
import android.location.Location
import android.net.Uri
import android.os.BadParcelableException
import android.os.Binder
import android.os.Build
import android.os.Bundle
import android.os.NetworkOnMainThreadException
import android.os.RemoteException
import android.os.SystemClock
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.util.Pair
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast

import androidx.appcompat.view.menu.MenuBuilder
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.profileinstaller.ProfileInstallReceiver

import au.com.evnelia.asta.app.MapActivity
import au.com.evnelia.asta.app.R

import app.analytics.AnalyticsConnectorBridge
import app.analytics.AnalyticsConnectorFilters
import app.analytics.AnalyticsConnectorListener
import app.analytics.AnalyticsEventLogger
import app.analytics.ConnectorEventListener
import app.callbacks.MapSetupCallback
import app.fab.ShrunkFabSize
import app.fonts.ContentQueryWrapper
import app.profile.DiagnosticsCallback
import app.typeface.CollapsingTextHelper
import app.ui.AppTelemetry
import app.ui.UiUtils
import app.util.Dispatcher

import com.google.android.gms.common.api.Status
import com.google.android.gms.internal.measurement.LogEventTask
import com.google.android.gms.internal.measurement.MeasurementClient
import com.google.android.gms.internal.measurement.RegisterListenerTask
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.measurement.internal.zzju
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.internal.ScrimInsetsFrameLayout
import com.google.android.material.resources.CancelableFontCallback

import io.github.inflationx.viewpump.FallbackViewCreator

import java.io.Serializable
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.concurrent.TimeUnit

import okhttp3.Route

import compat.AccessibilityNodeProviderApi19
import compat.AccessibilityNodeProviderApi26

import app.task.SessionTracker
import app.task.MeasurementScion
import app.task.ConsentStatusParser

/**
 * The kind picks which of the implemented interfaces this instance serves. The target holds the
 * object for that role, and each method casts it to the type it needs. Calling a method meant for
 * another kind throws ClassCastException.
 */
open class DelegatingHandler(
    @JvmField var target: Any?, @JvmField val kind: Int
) : FallbackViewCreator, com.google.android.gms.tasks.OnSuccessListener<Any?>, PlaceSelectionListener, ContentQueryWrapper, DiagnosticsCallback, ShrunkFabSize,
    CancelableFontCallback.ApplyFont, OnApplyWindowInsetsListener, AnalyticsEventLogger, MenuBuilder.Callback, GoogleMap.OnMapClickListener {

    /**
     * Builds a kind-12 handler around the listener and registers it through the registrar. The
     * registrar's target must be a MeasurementClient.
     */
    constructor(registrar: DelegatingHandler, listener: AnalyticsConnectorListener) : this(listener, 12) {
        registrar.registerEventListener(
            ConnectorEventListener(
                this, 1
            )
        )
    }

    /**
     * Only kinds 6, 7, 18 and 22 create their own target. Every other kind leaves it null.
     */
    constructor(kind: Int) : this(null, kind) {
        when (kind) {
            6 -> target = okhttp3.internal.connection.RealConnectionPool(okhttp3.internal.concurrent.TaskRunner.INSTANCE, 5, 5L, TimeUnit.MINUTES)
            7 -> target = LinkedHashSet<Route>()
            // API level 26 and later gets the API 26 provider, and older devices get the API 19 one.
            18 -> target = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) AccessibilityNodeProviderApi26(this) else AccessibilityNodeProviderApi19(this)
            // Access-ordered map
            22 -> target = LinkedHashMap<Any, Any>(0, 0.75f, true)
        }
    }

    constructor(text: EditText) : this(playservices.TriggerAndUpdateCallback(text), 0)

    /**
     * The client may be null when no provider matches the uri. In that case query() returns null and
     * close() does nothing. A non-null client must be released through close().
     */
    constructor(context: Context, uri: Uri) : this(
        context.contentResolver.acquireUnstableContentProviderClient(uri), 11
    )

    constructor(inflater: io.github.inflationx.viewpump.internal.ViewPumpLayoutInflater) : this(inflater, 2)

    companion object Factory {
        @JvmStatic
        fun fromString(s: String?): DelegatingHandler {
            // The s == null test lets s[0] compile, since TextUtils.isEmpty gives no smart cast.
            // Only a string of exactly one character is mapped by ConsentStatusParser.parse. Null,
            // empty or longer input gives UNINITIALIZED.
            val status = if (TextUtils.isEmpty(s) || s == null || s.length > 1) {
                zzju.UNINITIALIZED
            } else {
                ConsentStatusParser.parse(s[0])
            }
            return DelegatingHandler(status, 23)
        }
    }

    /**
     * LinkedHashSet is not thread-safe. This locks on the handler, so other access to the set must
     * hold the same lock.
     */
    @Synchronized
    fun removeRoute(route: Route) {
        @Suppress("UNCHECKED_CAST")
        (target as LinkedHashSet<Route>).remove(route)
    }

    override fun onResultReceived(resultCode: Int, extra: Serializable?) {
        val message: String = when (resultCode) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        when (resultCode) {
            // Only codes 6, 7 and 8 log as errors, and for those extra must be a Throwable or
            // null. Code 9 and unknown codes log an empty message. The code is stored on the
            // receiver in every case.
            7, 8, 6 -> Log.e(
                "ProfileInstaller",
                message,
                extra as Throwable?
            )

            else -> Log.d("ProfileInstaller", message)
        }
        (target as ProfileInstallReceiver).resultCode = resultCode
    }

    override fun query(
        uri: Uri,
        projection: Array<String>?,
        selectionArgs: Array<String>?
    ): Cursor? {
        val client = target ?: return null
        return try {
            (client as ContentProviderClient).query(
                uri,
                projection,
                "query = ?",
                selectionArgs,
                null,
                null
            )
        } catch (e: RemoteException) {
            // A dead or failing provider yields a null cursor instead of an exception.
            Log.w("FontsProvider", "Unable to query the content provider", e)
            null
        }
    }

    override fun close() {
        val client = target ?: return
        (client as ContentProviderClient).release()
    }

    override fun onProfileIsCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    // The collapsed size (l) is package-private; the button's height is its collapsed size.
    override fun getWidth(): Int {
        return (target as ExtendedFloatingActionButton).measuredHeight
    }

    override fun getHeight(): Int {
        return (target as ExtendedFloatingActionButton).measuredHeight
    }

    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
        (target as com.google.android.material.navigation.NavigationBarView).run {
            return false
        }
    }

    /**
     * Integer division rounds toward zero. For a height of 56 and an icon size of 24 the result is 16.
     */
    override fun getPaddingStart(): Int {
        return (target as ExtendedFloatingActionButton).run {
            (measuredHeight - iconSize) / 2
        }
    }

    override fun logEvent(extras: Bundle) {
        val connector = target as AnalyticsConnectorBridge
        // The event is forwarded only when neither "clx" is an excluded origin nor "_ae" an excluded event.
        if (!AnalyticsConnectorFilters.excludedOrigins.contains("clx") && !AnalyticsConnectorFilters.excludedEvents.contains("_ae")) {
            val reservedKeys = AnalyticsConnectorFilters.reservedParamKeys
            // The event is only logged when none of the reserved keys is present
            for (i in 0 until reservedKeys.size) {
                if (extras.containsKey(reservedKeys.get(i) as String)) {
                    return
                }
            }
            // This writes into the caller's bundle, so "_r" stays set after the call returns.
            extras.putLong("_r", 1L)
            val sdk = connector.sdk.target as MeasurementClient
            sdk.execute(LogEventTask(sdk, "clx", "_ae", extras, true))
        }
    }

    override fun getPaddingEnd(): Int {
        return (target as ExtendedFloatingActionButton).run {
            (measuredHeight - iconSize) / 2
        }
    }

    override fun getLayoutParams(): ViewGroup.LayoutParams {
        return (target as ExtendedFloatingActionButton).run {
            // Width and height are both the collapsed size, so 56 gives a 56 by 56 box.
            ViewGroup.LayoutParams(measuredHeight, measuredHeight)
        }
    }

    /**
     * The base class returns null for every index. Subclasses override this.
     */
    open fun getSpec(i: Int): AccessibilityNodeInfoCompat? {
        when (i) {
            else -> return null
        }
    }

    override fun apply(tf: Typeface?) {
        (target as CollapsingTextHelper).apply {
            // recalculate(false) runs only when setExpandedTypefaceInternal(tf) reports a change.
            if (setExpandedTypefaceInternal(tf))
                recalculate(false)
        }
    }

    open fun getSpecFor(i: Int): AccessibilityNodeInfoCompat? {
        when (i) {
            else -> return null
        }
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun getPackageInfo(flags: Int, packageName: String): PackageInfo {
        return (target as Context).packageManager.getPackageInfo(packageName, flags)
    }

    override fun onCreateView(
        parent: View?,
        name: String,
        context: Context,
        attrs: AttributeSet?
    ): View? {
        // Kind 2 goes through the viewpump inflater and ignores context. Every other kind needs a
        // LayoutInflater.Factory target.
        return when (kind) {
            2 -> io.github.inflationx.viewpump.internal.ViewPumpLayoutInflater.superOnCreateView(
                target as io.github.inflationx.viewpump.internal.ViewPumpLayoutInflater,
                parent,
                name,
                attrs
            )
            else -> (target as LayoutInflater.Factory).onCreateView(name, context, attrs!!)
        }
    }

    override fun onError(status: Status?) {
        // An error equal to Status.RESULT_CANCELED is ignored. A null status is logged as "null".
        if (!Status.RESULT_CANCELED.equals(status)) {
            (target as MapActivity).apply {
                UiUtils.showToast(
                    this, getString(R.string.str_toast_oops),
                    getString(R.string.str_map_error),
                    Toast.LENGTH_SHORT
                )
                AppTelemetry.logEventWithParam("a_MA_iMSV_oE", "s", "" + status.toString())
            }
        }
    }

    override fun onMenuModeChange(menu: MenuBuilder) {}

    /** Kind 8: the tapped point becomes the selection, and the marker and camera move to it. */
    override fun onMapClick(latLng: LatLng) {
        (target as MapSetupCallback).activity.run {
            selectedLatitude = latLng.latitude
            selectedLongitude = latLng.longitude
            moveCamera(latLng, null)
        }
    }

    override fun onPlaceSelected(place: Place) {
        val loc = place.latLng
        // A place without coordinates leaves the camera where it is.
        if (loc != null)
            (target as MapActivity).run {
                moveCamera(loc, null)
            }
    }

    /**
     * A caller with the same uid is judged by InstantApps.isInstantApp. Any other caller is judged by
     * package name, and only from API 26. An unknown uid returns false.
     */
    fun isCallerInstantApp(): Boolean {
        val context = target as Context
        val myUid = android.os.Process.myUid()
        val callingUid = Binder.getCallingUid()
        if (callingUid == myUid) {
            return com.google.android.gms.common.wrappers.InstantApps.isInstantApp(context)
        }
        if (com.google.android.gms.common.util.PlatformVersion.isAtLeastO()) {
            val nameForUid = context.packageManager.getNameForUid(Binder.getCallingUid())
            nameForUid?.let {
                return context.packageManager.isInstantApp(nameForUid)
            }
        }
        return false
    }

    open fun onRequestResult(virtualViewId: Int, action: Int, arguments: Bundle?): Boolean {
        return false
    }

    override fun onSuccess(result: Any?) {
        val location: Location? = result as Location?
        (target as Dispatcher).delegate.let { mapSetupCallback ->
            val callback = mapSetupCallback as MapSetupCallback
            // A null location shows a long error toast instead of moving the camera.
            if (null != location)
                callback.activity.run {
                    moveCamera(LatLng(location.latitude, location.longitude), null)
                }
            else
                callback.activity.run {
                    UiUtils.showToastFromResources(
                        this, R.string.str_toast_oops, R.string.str_map_loc_failed,
                        Toast.LENGTH_LONG
                    )
                }
        }
    }

    /**
     * The layout keeps its insets rect (q), inset foreground (c) and onInsetsChanged (a) to
     * itself: dispatching the insets to it runs its own listener, which stores the system-window
     * insets, skips drawing when they are empty or there is no foreground, and consumes them.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        return (target as ScrimInsetsFrameLayout).let {
            ViewCompat.dispatchApplyWindowInsets(it, insets)
        }
    }

    /**
     * The list lock covers only the duplicate check and the add. The remote registration runs
     * outside the lock. A listener that equals one already stored is logged and dropped.
     */
    fun registerEventListener(listener: ConnectorEventListener) {
        (target as MeasurementClient).run {
            val registeredListeners = listeners
            val callback = synchronized(registeredListeners) {
                for (i in 0 until registeredListeners.size) {
                    if (listener.equals((registeredListeners[i] as Pair<*, *>).first)) {
                        Log.w(tag, "OnEventListener already registered.")
                        return
                    }
                }
                val created = com.google.android.gms.internal.measurement.EventListenerWrapper(listener)
                registeredListeners.add(Pair(listener, created))
                created
            }
            // Direct registration is tried only when service is non-null. When service is null, or when
            // any of the caught exceptions is thrown, the listener is queued through execute() instead.
            if (service != null) {
                try {
                    service.registerOnMeasurementEventListener(callback)
                    return
                } catch (unused: RemoteException) {
                    Log.w(tag, "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
                } catch (unused: BadParcelableException) {
                    Log.w(tag, "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
                } catch (unused: IllegalArgumentException) {
                    Log.w(tag, "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
                } catch (unused: IllegalStateException) {
                    Log.w(tag, "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
                } catch (unused: NetworkOnMainThreadException) {
                    Log.w(tag, "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
                } catch (unused: NullPointerException) {
                    Log.w(tag, "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
                } catch (unused: SecurityException) {
                    Log.w(tag, "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
                } catch (unused: UnsupportedOperationException) {
                    Log.w(tag, "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
                }
            }
            execute(
                RegisterListenerTask(
                    this,
                    callback,
                    5
                )
            )
        }
    }

    /**
     * The startNewSession flag is set whenever prefs.isSessionExpired(now) holds, even if the app
     * is not in the foreground. A session starts only when importance is 100, the value of
     * IMPORTANCE_FOREGROUND.
     */
    fun checkForegroundSession() {
        (target as SessionTracker).run {
            checkOnWorkerThread()
            val scion = scion as MeasurementScion
            val prefs = scion.prefs
            MeasurementScion.checkPrefs(prefs)
            if (prefs.isSessionExpired(System.currentTimeMillis())) {
                val foregroundPrefs = scion.prefs
                MeasurementScion.checkPrefs(foregroundPrefs)
                foregroundPrefs.startNewSession.set(true)
                val runningAppProcessInfo = ActivityManager.RunningAppProcessInfo()
                ActivityManager.getMyMemoryState(runningAppProcessInfo)
                if (runningAppProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    val appLog = scion.logger
                    MeasurementScion.checkLogger(appLog)
                    appLog.verbose.log("Detected application was in foreground")
                    startSession(System.currentTimeMillis())
                }
            }
        }
    }

    /**
     * Kind 25 accepts only an empty appId and logs "_err" with origin "auto". Any other appId
     * throws. For other kinds, an empty appId is only logged as a warning, and only when the runtime is
     * non-null.
     */
    fun logEvent(appId: String?, eventName: String?, bundle: Bundle?) {
        when (kind) {
            25 -> (target as com.google.android.gms.measurement.internal.MeasurementFrontend).let {
                if (TextUtils.isEmpty(appId)) {
                    it.logEvent(
                        "auto",
                        "_err",
                        bundle,
                        true,
                        true,
                        System.currentTimeMillis()
                    )
                } else throw IllegalStateException("Unexpected call on client side")
            }

            else -> (target as com.google.android.gms.measurement.internal.MeasurementManager).let {
                if (TextUtils.isEmpty(appId)) {
                    if (it.runtime != null) {
                        val appLog = it.runtime.logger
                        app.task.MeasurementRuntime.requireRunning(appLog)
                        appLog.warning.log(eventName, "AppId not known when logging event")
                    }
                } else
                    it.scheduler.post(app.task.ServiceLogEventTask(this, appId, eventName, bundle))
            }
        }
    }

    /**
     * The timestamp is always written to lastActivityTime. The startNewSession flag is set here
     * only when prefs.isSessionExpired(timestamp) holds, but it may also be left over from earlier.
     * startSession clears it, so one raised flag starts at most one session.
     */
    fun handleAppResume(timestamp: Long) {
        (target as SessionTracker).let { helper ->
            helper.run {
                checkOnWorkerThread()
                checkThread()
                val scion = scion as MeasurementScion
                val prefs = scion.prefs
                MeasurementScion.checkPrefs(prefs)
                prefs.isSessionExpired(timestamp).let {
                    val resumePrefs = scion.prefs
                    if (it) {
                        MeasurementScion.checkPrefs(resumePrefs)
                        resumePrefs.startNewSession.set(true)
                        scion.engagement().reset()
                    }
                    MeasurementScion.checkPrefs(resumePrefs)
                    resumePrefs.lastActivityTime.set(timestamp)
                    if (resumePrefs.startNewSession.get()) {
                        startSession(timestamp)
                    }
                }
            }
        }
    }


    /**
     * Runs only when scion.isEnabled() is true. The session id is the timestamp in whole seconds,
     * so 12,345,678 ms gives 12345. The id is stored in sessionId and the startNewSession flag is
     * cleared before "_s" is logged. "_ssr" follows only when a referrer string is stored.
     */
    fun startSession(timestamp: Long) {
        (target as SessionTracker).let { helper ->
            helper.run {
                checkOnWorkerThread()
                val scion = scion as MeasurementScion
                if (scion.isEnabled()) {
                    val prefs = scion.prefs
                    MeasurementScion.checkPrefs(prefs)
                    prefs.lastActivityTime.set(timestamp)
                    val startTime: Long = SystemClock.elapsedRealtime()
                    val appLog = scion.logger
                    MeasurementScion.checkLogger(appLog)
                    appLog.verbose.log(startTime, "Session started, time")
                    val sessionId = timestamp / 1000
                    val analytics = scion.analytics
                    MeasurementScion.checkAnalytics(analytics)
                    analytics.setUserProperty(timestamp, sessionId, "auto", "_sid")
                    MeasurementScion.checkPrefs(prefs)
                    prefs.sessionId.set(sessionId)
                    prefs.startNewSession.set(false)
                    MeasurementScion.checkAnalytics(analytics)
                    analytics.logEvent(timestamp, Bundle().apply {
                        putLong("_sid", sessionId)
                    }, "auto", "_s")
                    val referrer = prefs.referrer.get()
                    if (!TextUtils.isEmpty(referrer)) {
                        MeasurementScion.checkAnalytics(analytics)
                        analytics.logEvent(timestamp, Bundle().apply {
                            putString("_ffr", referrer)
                        }, "auto", "_ssr")
                    }
                }
            }
        }
    }

}
