/*
 * Adapts one class to many unrelated callback interfaces by pairing each constructor with the
 * methods that use its delegate. Every constructor sets an integer kind and stores a delegate, and
 * each method casts that delegate to the one type it needs, so calling a method on an instance
 * built by a non-matching constructor fails with a cast or null error. Of the shown methods only
 * onCreateView looks at kind; the rest rely on the caller to use the right instance. The
 * no-argument constructor's list backs addHeader, removeHeader and buildHeaders as flat
 * alternating name and value entries. The location flow nests instances: onMyLocationButtonClick
 * registers a kind-9 wrapper around this dispatcher, and that wrapper's onFailure reads two
 * delegates deep to reach the map setup callback.
 */
package app.util

import android.content.ClipDescription
import android.content.ContentProviderClient
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.RemoteException
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.TextView
import android.widget.Toast

import app.dialogs.SavedProfileDialogs
import androidx.drawerlayout.widget.DrawerLayout

import au.com.evnelia.asta.app.AboutActivity
import au.com.evnelia.asta.app.AppsInfoActivity
import au.com.evnelia.asta.app.AstaActivity
import au.com.evnelia.asta.app.ChartActivity
import au.com.evnelia.asta.app.InputActivity
import au.com.evnelia.asta.app.NoticeActivity
import au.com.evnelia.asta.app.PrastaraActivity
import au.com.evnelia.asta.app.R
import au.com.evnelia.asta.app.TimingActivity

import androidx.appcompat.app.AlertDialog

import com.google.android.gms.internal.measurement.p3_2
import app.astro.BirthProfiles
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import navigation.DrawerItemListener

import java.io.IOException
import java.io.StringWriter
import java.util.Date
import java.util.GregorianCalendar
import java.util.concurrent.TimeoutException


import app.ui.AppGuard
import app.ui.AppTelemetry
import app.ui.UiUtils

import app.callbacks.AstaResultCallback
import app.callbacks.MapSetupCallback


import app.task.ContentInfoFallback
import app.task.LogDispatcher
import app.task.NetworkResponseCallback
import app.task.MeasurementRuntime

import app.context.ContextHolder
import app.inject.ValueProvider

import app.handlers.SettingsResultHandler

import app.startup.CancelHandler
import app.startup.UpdateCallback
import app.dialogs.DialogAction
import app.actions.ActivityRunnable

import app.errors.ConfigException

import androidx.appcompat.view.menu.MenuBuilder

import app.tasks.ContinuationStep
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.maps.GoogleMap
import app.location.FusedLocationClient
import app.delegate.DelegatingHandler
import app.tasks.PendingTask

import app.fonts.FontProviderClient
import app.fab.FabSize
import app.crash.BreadcrumbSource
import app.analytics.EventReceiver
import app.typeface.TypefaceCallback

import app.astro.DateValue
import app.place.LocationInfo
import app.text.TextHelper
import app.content.ContentInfoImpl

import app.lifecycle.DeferredHelper
import app.lifecycle.DelegateHandle
import app.lifecycle.DelegateSource
import app.lifecycle.PendingAction
import com.google.android.gms.common.internal.Preconditions

import app.json.JsonConfig
import app.json.JsonEncoderContext

import org.json.JSONException
import org.json.JSONObject

/**
 * Methods that cast delegate with a nullable type (queryProvider, close, onMenuItemSelected,
 * recordBreadcrumbEvent) do nothing or return null when it is null; the others throw.
 */
open class Dispatcher : io.github.inflationx.viewpump.FallbackViewCreator, OnFailureListener, FontProviderClient, FabSize, ValueProvider,
    BreadcrumbSource, NetworkResponseCallback, EventReceiver, TypefaceCallback, MenuBuilder.Callback, ContinuationStep,
    GoogleMap.OnMyLocationButtonClickListener {

    /**
     * Set once by each constructor; only onCreateView branches on it (2 versus everything else).
     */
    @JvmField
    val kind: Int
    /**
     * Mutable because setReceiver replaces it after construction.
     */
    @JvmField
    var delegate: Any? = null

    /**
     * Kind 7 header builder; the initial capacity of 20 holds ten name and value pairs before the
     * list grows.
     */
    constructor() {
        kind = 7
        delegate = ArrayList<String>(20)
    }

    /**
     * Leaves delegate null, so any method that casts it to a non-null type throws on this
     * instance.
     */
    constructor(kind: Int) {
        this.kind = kind
    }

    /**
     * Used with kind 9 to wrap another dispatcher as a location failure listener.
     */
    constructor(delegate: Any?, kind: Int) {
        this.kind = kind
        this.delegate = delegate
    }

    companion object {
        private const val TAG = "FirebaseCrashlytics"

        /**
         * Kind 16 holder for a non-hierarchical collection description with the given row and
         * column counts and selection mode.
         */
        @JvmStatic
        fun ofCollection(rowCount: Int, columnCount: Int, selectionMode: Int): Dispatcher {
            return Dispatcher(
                AccessibilityNodeInfo.CollectionInfo.obtain(
                    rowCount,
                    columnCount,
                    false,
                    selectionMode
                ), 16
            )
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun toJson(name: String, params: Bundle): String {
            val json = JSONObject()
            val parameters = JSONObject()
            for (key in params.keySet()) {
                parameters.put(key, params.get(key))
            }
            json.put("name", name)
            json.put("parameters", parameters)
            return json.toString()
        }
    }

    constructor(view: TextView) {
        kind = 1
        delegate = TextHelper(view)
    }

    /**
     * The null check runs before the field is set, so a null source fails here rather than in a
     * later cast.
     */
    constructor(source: DelegateSource) {
        kind = 15
        Preconditions.checkNotNull(source)
        delegate = source
    }

    /**
     * Kind 25. The clock time is turned into decimal hours and the place's offset is subtracted:
     * 14:30 with an offset of 5.5 gives (870 * 60) / 3600.0 = 14.5, minus 5.5 = 9.0. Day, month
     * and year go to DateValue unchanged, even when the result is negative or 24 or more.
     */
    constructor(day: Int, month: Int, year: Int, hour: Int, minute: Int, place: LocationInfo) {
        kind = 25
        val hours = (hour * 60 + minute) * 60 / 3600.0 - place.offsetHours
        delegate = DateValue(year, month, day, hours)
        GregorianCalendar(year, month - 1, day, hour, minute, 0)
    }

    /**
     * Kind 19; stores the group's overlay, not the group.
     */
    constructor(group: ViewGroup) {
        kind = 19
        delegate = group.overlay
    }

    /**
     * Kind 2, the only kind for which onCreateView takes the prefix-search path.
     */
    constructor(inflater: io.github.inflationx.viewpump.internal.ViewPumpLayoutInflater) {
        kind = 2
        delegate = inflater
    }


    /**
     * Overwrites whatever delegate was set before; after this call recordBreadcrumbEvent has a
     * receiver to forward to.
     */
    override fun setReceiver(receiver: BreadcrumbReceiver) {
        delegate = receiver
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, "Registered Firebase Analytics event receiver for breadcrumbs", null)
        }
    }


    /**
     * The array alternates names and values in insertion order; it is a copy, so later addHeader
     * or removeHeader calls do not change a returned header set.
     */
    fun buildHeaders(): okhttp3.FlatHeaders {
        val headers = (delegate as ArrayList<String>).toTypedArray()
        return okhttp3.FlatHeaders(headers)
    }

    /**
     * Appends without replacing, so repeated names give repeated pairs. The name is kept as given
     * and only the value is trimmed: ("Accept", " text/html ") appends "Accept", "text/html".
     * Always adding two entries keeps the list length even, which removeHeader relies on.
     */
    fun addHeader(name: String, `value`: String) {
        val headers = (delegate as ArrayList<String>)
        headers.add(name)
        headers.add(`value`.trim())
    }

    fun logAtLevel(
        level: Int,
        message: String,
        args: List<*>,
        monitored: Boolean,
        plain: Boolean
    ) {
        // The delegate must be a LogDispatcher whose host is the measurement runtime. The logger
        // is checked before a channel is chosen.
        val host = (delegate as LogDispatcher).host as MeasurementRuntime
        val log = host.logger
        MeasurementRuntime.requireRunning(log)
        // level is shifted by one: 1 is debug, 2 is error, 4 is info and 5 is warn. Every other
        // value, 3 included, falls to verbose.
        val target: app.task.LogChannel = when (level - 1) {
            0 -> log.debug
            1 -> {
                // For both error and warn, monitored takes precedence over plain.
                if (monitored) {
                    log.errorMonitored
                } else if (!plain) {
                    log.errorNotMonitored
                } else {
                    log.error
                }
            }
            3 -> log.info
            4 -> {
                if (monitored) {
                    log.warnMonitored
                } else if (!plain) {
                    log.warnNotMonitored
                } else {
                    log.warning
                }
            }
            else -> log.verbose
        }
        // The arg count picks the overload. One arg goes before message and two wrap around
        // it. With three, message comes first. Zero or more than three args log message alone.
        when (args.size) {
            1 -> target.log(args[0], message)
            2 -> target.log(args[0], message, args[1])
            3 -> target.log(message, args[0], args[1], args[2])
            else -> target.log(message)
        }
    }

    /**
     * Returns the package name of the held context; a null name becomes a NullPointerException
     * instead of a null result.
     */
    override fun get(): Any {
        val packageName: String? = ((this.delegate as ContextHolder).context as Context).packageName
        return if (packageName != null) packageName else throw NullPointerException(
            "Cannot return " + "null" + " from a non-@Nullable @Provides method"
        )
    }

    /**
     * Checks only even indexes, where names sit, ignoring case, and removes each matching name
     * with the value after it. Because i -= 2 cancels the step, the pair that shifts into slot i
     * is checked next. For example, removing "a" from [A,1,a,2,B,3] removes both pairs at index 0
     * and leaves [B,3].
     */
    fun removeHeader(name: String) {
        val headers = (delegate as ArrayList<String>)
        var i = 0
        while (i < headers.size) {
            if (name.equals(headers[i], ignoreCase = true)) {
                headers.removeAt(i)
                headers.removeAt(i)
                i -= 2
            }
            i += 2
        }
    }

    override fun then(appSettingsData: Any?): PendingTask<*>? {
        // Both branches return the same DateAndDialogUtils.finishedTask(null) result. Null settings only adds the warning.
        return if (appSettingsData == null) {
            Log.w(
                TAG,
                "Received null app settings at app startup. Cannot send cached reports",
                null
            )
            DateAndDialogUtils.finishedTask(null as Void?)
        } else {
            val delegate = (delegate as SettingsResultHandler)
            // Logs app-exception events first, then sends reports on the background worker, then
            // marks unsent reports as handled, in that order.
            com.google.firebase.crashlytics.internal.common.CrashlyticsController.logAnalyticsAppExceptionEventsFor(delegate.controller as com.google.firebase.crashlytics.internal.common.CrashlyticsController)
            val controller = delegate.controller as com.google.firebase.crashlytics.internal.common.CrashlyticsController
            controller.reportingCoordinator.sendReports(controller.core.backgroundWorker, null)
            controller.unsentReportsHandled.trySetResult(null)
            DateAndDialogUtils.finishedTask(null as Void?)
        }
    }

    /**
     * Sets the lifecycle handle before running the queued actions, so each action, run in queue
     * order, can already use it. The queue is cleared only after iteration; clearing it inside the
     * loop would break the iterator. If an action throws, the queue and saved state are left as
     * they were.
     */
    fun setListener(handle: DelegateHandle) {
        val delegate = (delegate as DeferredHelper)
        delegate.lifecycleDelegate = handle
        val iterator = delegate.pendingActions.iterator()
        while (iterator.hasNext()) {
            val action = iterator.next() as PendingAction
            action.run()
        }
        delegate.pendingActions.clear()
        delegate.savedState = null
    }

    /**
     * The encoder takes its object and value encoders, fallback and null handling from the
     * JsonConfig delegate. It is closed and its writer flushed before the text is read. Only
     * IOException is absorbed; a wrong delegate type still throws.
     */
    fun serializeToString(value: Any?): String? {
        val writer = StringWriter()
        try {
            val delegate = (delegate as JsonConfig)
            val encoder = JsonEncoderContext(writer, delegate.objectEncoders, delegate.valueEncoders, delegate.fallbackEncoder, delegate.ignoreNullValues)
            encoder.add(value)
            encoder.close()
            encoder.jsonWriter.flush()
        } catch (e: IOException) {
            // ignored; whatever was written so far is returned
        }
        return writer.toString()
    }

    // The extended paddings (O, P) are private; the extended button's own paddings are them.
    override fun getMarginStart(): Int {
        return (delegate as ExtendedFloatingActionButton).paddingStart
    }

    override fun getMarginEnd(): Int {
        return (delegate as ExtendedFloatingActionButton).paddingEnd
    }

    /**
     * Kind 27; on API 25 (N_MR1) and later the platform-backed implementation is used, otherwise
     * the fallback, with the same three arguments.
     */
    constructor(contentUri: Uri, description: ClipDescription, linkUri: Uri?) {
        kind = 27
        val delegate: Any?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            delegate = ContentInfoImpl(contentUri, description, linkUri)
        } else {
            delegate = ContentInfoFallback(contentUri, description, linkUri)
        }
        this.delegate = delegate
    }

    /**
     * Kind 10. The unstable client can be null when no provider matches the URI, which
     * queryProvider and close both handle.
     */
    constructor(ctx: Context, uri: Uri) {
        kind = 10
        delegate = ctx.contentResolver.acquireUnstableContentProviderClient(uri)
    }

    /**
     * With no client this returns null. Otherwise it queries with the fixed selection "query = ?"
     * filled from selectionArgs, with no sort order or cancellation signal. A RemoteException is
     * logged and turned into null. Any returned cursor is the caller's to close.
     */
    override fun queryProvider(uri: Uri, projection: Array<String?>?, selectionArgs: Array<String>?): Cursor? {
        val client = delegate as ContentProviderClient?
        if (client == null) {
            return null
        }
        return try {
            client.query(uri, projection, "query = ?", selectionArgs, null, null)
        } catch (e: RemoteException) {
            Log.w(
                "FontsProvider",
                "Unable to query the content provider",
                e
            )
            null
        }
    }

    /**
     * Releases the client when there is one; with a null client nothing happens.
     */
    override fun close() {
        val client = delegate as ContentProviderClient?
        if (client != null) {
            client.release()
        }
    }

    /**
     * Passes all five arguments through unchanged and in the same order to the measurement manager
     * delegate.
     */
    override fun onProgressUpdate(progressCallback: String, progressPercentage: Int, error: IOException?, updateView: ByteArray?, code: Map<*, *>?) {
        (delegate as com.google.android.gms.measurement.internal.MeasurementManager).onNetworkResponse(
            progressCallback,
            progressPercentage,
            error,
            updateView,
            code
        )
    }

    override fun onMenuModeChange(menu: MenuBuilder) {}

    /**
     * Returns true only when a listener is present. Every handled item is unchecked first, and
     * only the home item is rechecked. Ids not listed below take no action but still close the
     * drawers and return true.
     */
    override fun onMenuItemSelected(menu: MenuBuilder?, item: MenuItem): Boolean {
        var selected = false
        // NavigationView keeps its listener (y) package-private: the delegate is that listener.
        val listener = delegate as DrawerItemListener?
        if (listener != null) {
            val handler = listener.selectionHandler as UpdateCallback
            item.setChecked(false)
            selected = true
            val id = item.itemId
            val activity = handler.activity
            if (id != R.id.id_clear_all) when (id) {
                R.id.id_clear_one -> {
                    // Any exception from the delete dialog is reported and opens the error screen;
                    // the load and save branches catch only ConfigException and let other
                    // exceptions propagate.
                    try {
                        SavedProfileDialogs.showDeleteDialog(activity)
                    } catch (e: Exception) {
                        AppTelemetry.reportCrash(e, "AA_oCHS")
                        UiUtils.startErrorActivity(activity)
                    }

                }
                R.id.id_edit -> {
                    val intent = Intent(activity, InputActivity::class.java)
                    activity.startActivity(intent)
                }
                R.id.id_help -> {
                    val about = Intent(activity, AboutActivity::class.java)
                    activity.startActivity(about)
                }
                R.id.id_load -> {
                    try {
                        SavedProfileDialogs.showLoadDialog(activity)
                    } catch (e: ConfigException) {
                        AppTelemetry.reportCrash(e, "AA_oLH")
                        UiUtils.startErrorActivity(activity)
                    }

                }
                R.id.id_save -> {
                    try {
                        // A result of 1 shows the added toast and 2 the already-saved toast; any
                        // other value shows nothing.
                        val saveResult = BirthProfiles.addToSaved(activity.config.birthData)
                        if (saveResult == 1) {
                            UiUtils.showToastFromResources(
                                activity,
                                R.string.str_toast_success,
                                R.string.str_hui_add_profile,
                                Toast.LENGTH_SHORT
                            )
                        } else if (saveResult == 2) {
                            UiUtils.showToastFromResources(
                                activity,
                                R.string.str_toast_success,
                                R.string.str_hui_profile_already_saved,
                                Toast.LENGTH_SHORT
                            )
                        }
                    } catch (e: ConfigException) {
                        AppTelemetry.reportCrash(e, "AA_oSH")
                        UiUtils.startErrorActivity(activity)
                    }

                }
                R.id.id_nav_apps -> {
                    val apps = Intent(activity, AppsInfoActivity::class.java)
                    activity.startActivity(apps)
                }
                R.id.id_nav_chart -> {
                    val chart = Intent(activity, ChartActivity::class.java)
                    activity.startActivity(chart)
                }
                R.id.id_nav_date -> {
                    // The date dialog opens at the config's created date and delivers its choice
                    // to AstaResultCallback.
                    val dateCallback = AstaResultCallback(activity)
                    p3_2.showDateDialog(
                        activity,
                        activity.config.createdDate,
                        dateCallback,
                        R.string.str_aa_av_date,
                        R.string.str_aa_av_time
                    )
                }
                R.id.id_nav_fb -> {
                    // Cancelable feedback dialog: the negative button uses DialogAction code 1,
                    // the positive code 0, and cancelling uses CancelHandler code 3.
                    val feedbackBuilder = AlertDialog.Builder(
                        activity,
                        R.style.AppThemeAlertDialog
                    )
                    feedbackBuilder.setCancelable(true)
                    feedbackBuilder.setMessage(DateAndDialogUtils.htmlText(
                        activity,
                        R.string.str_fb_msg_desc
                    ))
                    feedbackBuilder.setCustomTitle(UiUtils.createDialogTitle(R.string.str_fb_msg_title, R.layout.control_dialog_title, activity))
                    feedbackBuilder.setNegativeButton(
                        R.string.str_fb_msg_cancel,
                        DialogAction(activity, 1)
                    )
                    feedbackBuilder.setOnCancelListener(CancelHandler(activity, 3))
                    feedbackBuilder.setPositiveButton(
                        R.string.str_fb_msg_continue,
                        DialogAction(activity, 0)
                    )
                    val dlg = feedbackBuilder.create()
                    dlg.show()
                    // Sizing and button padding come after show(), once the dialog's views exist.
                    UiUtils.sizeDialog(activity, dlg, 0.9, false)
                    UiUtils.padButtonPanel(dlg)
                }
                R.id.id_nav_home -> item.setChecked(true)
                R.id.id_nav_prv -> {
                    val privacyIntent = Intent(activity, NoticeActivity::class.java)
                    activity.startActivity(privacyIntent)
                }
                R.id.id_nav_quit -> activity.goHome()
                R.id.id_nav_rating -> {
                    item.setChecked(false)
                    // The rating step runs through AppGuard.execute as ActivityRunnable code 19.
                    AppGuard.execute(ActivityRunnable(activity, 19))
                }
                R.id.id_nav_reset_date -> {
                    activity.loadDate(Date(), true, true)
                }
                R.id.id_nav_set_system -> {
                    AstaActivity.showSystemDialog(activity)
                }
                R.id.id_nav_time -> {
                    val timing = Intent(activity, TimingActivity::class.java)
                    activity.startActivity(timing)
                }
                R.id.id_nav_transit -> {
                    val prastara = Intent(activity, PrastaraActivity::class.java)
                    activity.startActivity(prastara)
                }
            } else {
                // ID_CLEAR_ALL
                val builder = AlertDialog.Builder(
                    activity,
                    R.style.AppThemeAlertDialog
                )
                // The null negative listener only dismisses; confirming runs DialogAction code 2.
                builder.setCancelable(true)
                builder.setMessage(DateAndDialogUtils.htmlText(
                    activity,
                    R.string.str_hui_clear_conf
                ))
                builder.setCustomTitle(UiUtils.createDialogTitle(R.string.str_hui_clear_conf_title, R.layout.control_dialog_list_title, activity))

                builder.setNegativeButton(
                    R.string.str_no,
                    null
                )
                builder.setPositiveButton(
                    R.string.str_yes,
                    DialogAction(activity, 2)
                )
                val dlg = builder.create()
                dlg.show()
                UiUtils.sizeDialog(
                    activity,
                    dlg,
                    0.9,
                    false
                )
                UiUtils.padButtonPanel(
                    dlg
                )
            }
            // Keeps only the home entry checked, so the drawer highlight stays on home after any
            // other selection.
            if (item.itemId != R.id.id_nav_home) {
                item.setChecked(false)
            }
            (listener.drawer as DrawerLayout).closeDrawers()
        }
        return selected
    }

    /**
     * With no receiver set, the event is dropped. Otherwise it is prefixed with "$A$:" and stamped
     * with milliseconds since the controller's start time (start 1000, now 4500 gives 3500), then
     * queued on the background worker. A serialization failure is logged and the event is dropped.
     */
    override fun recordBreadcrumbEvent(name: String, params: Bundle) {
        val delegate = (delegate as BreadcrumbReceiver?)
        if (delegate != null) {
            try {
                val event = "\$A\$:" + toJson(name, params)
                val controller = delegate.core
                val timestamp = System.currentTimeMillis() - controller.startTime
                controller.workers.background.submit(ThreadPoolCallback(controller, timestamp, event, 0))
            } catch (e: JSONException) {
                Log.w(
                    TAG,
                    "Unable to serialize Firebase Analytics event to breadcrumb.",
                    null
                )
            }

        }
    }

    /**
     * Both dimensions wrap content.
     */
    override fun createLayoutParams(): ViewGroup.LayoutParams = ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )

    override fun computeWidth(): Int {
        val delegate = (delegate as ExtendedFloatingActionButton)
        // Integer division rounds an odd difference down to even. For example, a collapsed size
        // (the height) of 57 and an icon size of 48 give 9/2*2 = 8, so the width is
        // measuredWidth - 8 + the start and end paddings.
        return delegate.measuredWidth - ((delegate.measuredHeight - delegate.iconSize) / 2 * 2) + delegate.paddingStart + delegate.paddingEnd
    }

    /**
     * Kind 9: asks for the last location; it moves the marker (DelegatingHandler.onSuccess), and a
     * failure is reported (onFailure). Both reach the setup callback through this dispatcher.
     */
    override fun onMyLocationButtonClick(): Boolean {
        FusedLocationClient((delegate as MapSetupCallback).activity).lastLocation
            .addOnSuccessListener(DelegatingHandler(this, 9))
            .addOnFailureListener(Dispatcher(this, 9))
        return true
    }

    /**
     * Must run on the kind-9 wrapper: its delegate is the outer dispatcher, whose delegate is the
     * map setup callback. A long toast is shown before the failure is reported.
     */
    override fun onFailure(e: Exception) {
        val activity = ((delegate as Dispatcher).delegate as MapSetupCallback).activity
        UiUtils.showToastFromResources(activity, R.string.str_toast_oops, R.string.str_map_loc_failed, Toast.LENGTH_LONG)
        AppTelemetry.reportCrash(e, "MA_aMoFL")
    }

    /**
     * For kind 2, each class prefix is tried in list order and the first non-null view wins; a
     * ClassNotFoundException moves on to the next prefix. If none gives a view, the inflater's own
     * creation is the fallback. Other kinds forward to a Factory2 delegate and throw if attrs is
     * null.
     */
    override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet?): View? {
        when (kind) {
            2 -> {
                val prefixes = io.github.inflationx.viewpump.internal.ViewPumpLayoutInflater.CLASS_PREFIX_LIST
                var view: View? = null
                val iterator = prefixes.iterator()
                while (iterator.hasNext()) {
                    val prefix = iterator.next() as String
                    try {
                        view = (delegate as io.github.inflationx.viewpump.internal.ViewPumpLayoutInflater).createView(name, prefix, attrs)
                        if (view != null) {
                            break
                        }
                    } catch (e: ClassNotFoundException) {
                        // try the next prefix
                    }
                }
                if (view == null) {
                    view = io.github.inflationx.viewpump.internal.ViewPumpLayoutInflater.superOnCreateView(delegate as io.github.inflationx.viewpump.internal.ViewPumpLayoutInflater, name, attrs)
                }
                return view
            }
            else -> return (delegate as LayoutInflater.Factory2).onCreateView(parent, name, context, attrs!!)
        }
    }

    override fun measureHeight(): Int {
        return (delegate as ExtendedFloatingActionButton).measuredHeight
    }

    override fun applyTypeface(tf: Typeface?) {
        val delegate = (delegate as app.typeface.CollapsingTextHelper)
        // recalculate(false) runs only when setCollapsedTypefaceInternal(tf) returns true.
        if (delegate.setCollapsedTypefaceInternal(tf)) {
            delegate.recalculate(false)
        }
    }

    /**
     * Locking on the controller handles concurrent crashes from different threads one at a time.
     * The calling thread blocks until the submitted callable finishes. A timeout and any other
     * failure are logged, not rethrown.
     */
    fun handleUncaughtException(settingsProvider: com.google.firebase.crashlytics.internal.settings.SettingsProvider, thread: Thread, ex: Throwable) {
        val controller = delegate as com.google.firebase.crashlytics.internal.common.CrashlyticsController
        synchronized(controller) {
            val msg = "Handling uncaught exception \"$ex\" from thread ${thread.name}"
            if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                Log.d("FirebaseCrashlytics", msg, null)
            }
            val now = System.currentTimeMillis()
            val task = controller.core.backgroundWorker.submit(
                UncaughtExceptionCallable(controller, now, ex, thread, settingsProvider)
            )
            try {
                TaskUtils.awaitResult(task)
            } catch (e: TimeoutException) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null)
            } catch (e: Exception) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e)
            }
        }
    }

}
