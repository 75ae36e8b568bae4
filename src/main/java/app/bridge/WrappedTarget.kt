/*
 * Routes each interface call to behaviour picked by kind and by the runtime type of target, so one
 * object can serve as a content-info builder, a menu callback, a drawer or pager action, a
 * settings reader, a holder of a state flow, a cancel relay, an insets forwarder or an EnumSet
 * constructor. The secondary constructors pair each kind of target with its number, for example a
 * WorkDatabase with 11 and a settings file with 26. Most methods cast target to the one type they
 * expect, so calling one on an instance built around another type throws ClassCastException. Apart
 * from target, the only shared state is the companion's reflection cache, which loadGhostViewClass
 * fills at most once.
 */
package app.bridge

import actionbar.ToolbarActionHost

import android.content.ClipData
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.os.RemoteException
import android.util.Log
import android.view.ContentInfo
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ContentInfoBuilderCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.datastore.core.ReadException
import androidx.drawerlayout.widget.DrawerLayout
import kotlinx.coroutines.flow.internal.FlowSymbol
import androidx.viewpager2.widget.ViewPager2
import androidx.work.impl.WorkDatabase

import app.util.IoUtils

import au.com.evnelia.asta.app.R
import au.com.evnelia.common.updater.activity.DownloadActivity

import binder.CancelToken
import binder.CancelTokenProxy
import com.google.android.gms.common.internal.Preconditions

import clock.TimeSource

import com.google.android.gms.internal.location.LocationServiceClient
import com.google.android.gms.location.LocationResult
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.JsonIOException
import com.google.gson.internal.ObjectConstructor

import command.ViewCommand

import contentinfo.ContentInfoHolder

import defaults.DefaultTransform

import app.dispatch.DispatchTask

import app.download.DownloadStateRunnable

import ghost.GhostOverlay

import install.InstallOutcome

import java.io.File
import java.io.FileInputStream
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.Collections
import java.util.EnumSet
import java.util.Objects

import kotlin.NoWhenBranchMatchedException

import app.ui.ResultCallback

import androidx.appcompat.view.menu.MenuBuilder

import notifier.CallbackKey
import notifier.CallbackNotifier

import org.json.JSONException
import org.json.JSONObject

import pager.PagerAccessibility

import settings.AppSettings
import settings.SettingsParser

import storage.FileStorage

import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.OnTokenCanceledListener
import tasks.TaskSource

import transform.VersionThreeTransform

/** Holds a target object whose meaning depends on [kind]. */
class WrappedTarget(
    @JvmField var target: Any?,
    @JvmField val kind: Int,
) :
    OnSuccessListener<Any?>, OnTokenCanceledListener, MenuBuilder.Callback, ContentInfoBuilderCompat, ViewCommand, ResultCallback, CallbackNotifier, OnApplyWindowInsetsListener, ObjectConstructor<Any>, GhostOverlay {

    /**
     * Wraps the app's manifest meta-data as kind 17, falling back to the empty bundle when the
     * manifest has none, so readSessionsEnabled always gets a Bundle.
     */
    constructor(
        context: Context,
    ) : this(
        context.packageManager
            .getApplicationInfo(
                context.packageName, PackageManager.GET_META_DATA,
            ).metaData ?: Bundle.EMPTY, 17
    )

    constructor(
        db: WorkDatabase,
    ) : this(db, 11)

    /**
     * Kind 8 holds a flow seeded with UnInitialized.INSTANCE, kind 25 holds null, and every other kind holds an
     * empty HashSet for snapshot.
     */
    constructor(
        kind: Int,
    ) : this(
        when (kind) {
            // getStateStore and updateState read this flow; seeding it with UnInitialized lets the
            // first updateState replace the value unconditionally.
            8 ->
                kotlinx.coroutines.flow.AtomicStateFlow(androidx.datastore.core.UnInitialized.INSTANCE)

            25 -> null

            else ->
                HashSet<Any?>()
        },
        kind,
    )

    /**
     * Points at the cached settings file inside the storage root, read later by
     * readCachedSettings; the rootDir cast throws if the root is not a File.
     */
    constructor(
        file: FileStorage,
    ) : this(
        File(file.rootDir as File, "com.crashlytics.settings.json"),
        26
    )

    /**
     * The built ContentInfo.Builder is what build(), setFlags, setExtras and setLinkUri cast target to.
     */
    constructor(
        data: ClipData,
        dragFlags: Int,
    ) : this(
        androidx.core.view.ContentInfoBuilderApi31.createBuilder(data, dragFlags),
        6
    )

    /**
     * Builds the platform ContentInfo from the builder made by the ClipData constructor, so only
     * setter calls made before this one affect the result.
     */
    override fun build(): androidx.core.view.PlatformContentInfoCompat =
        androidx.core.view.PlatformContentInfoCompat(ContentInfoHolder((target as ContentInfo.Builder).build()))

    override fun onViewAttached(view: ViewGroup, child: View) {
    }

    /**
     * Any success, whatever its value, is turned into a cancel of the wrapped listener, so target
     * must itself implement OnTokenCanceledListener.
     */
    override fun onSuccess(
        result: Any?,
    ) =
        (target as OnTokenCanceledListener).onCanceled()

    override fun onResult(
        activityResult: Any?,
    ) {
        // Every result takes the same path: the download state is reset on the UI thread, an
        // install-failed toast is shown and the download is finished.
        val result = activityResult as InstallOutcome
        // target is a DispatchTask whose own target is the download activity, hence the two casts.
        val activity = (target as DispatchTask).target as DownloadActivity
        activity.runOnUiThread(DownloadStateRunnable(activity, false, 0))
        activity.showToast(
            R.string.str_toast_oops,
            R.string.str_toast_install_apk_failed
        )
        activity.finishDownload()
    }

    override fun requestLastLocation(request: com.google.android.gms.internal.location.CurrentLocationRequest) {
        val locations = (target as LocationResult).locations
        val size = locations.size
        // The newest location is the last one in the list, so three locations give index 2; an
        // empty result sets null as the task's result.
        val location: Location? = if (size == 0) null else locations[size - 1]

        (request.taskSource as TaskSource).setResult(location)

        // The result is set before the listener keyed by this request is removed, so a
        // RemoteException while removing it is dropped without affecting the delivered location.
        try {
            val client = request.client as LocationServiceClient
            Preconditions.checkNotEmpty("GetCurrentLocation", "Listener type must not be empty")
            client.removeListener(
                CallbackKey(request),
                false, TaskSource()
            )
        } catch (ignored: RemoteException) {
        }
    }

    @Throws(JSONException::class)
    fun parseSettings(
        settingsJson: JSONObject,
    ): AppSettings {
        // getInt throws JSONException when the key is missing or not a number, and that propagates
        // as declared.
        val settingsVersion = settingsJson.getInt("settings_version")
        val transform: SettingsParser =
            when (settingsVersion) {
                // Only version 3 has its own transform; any other version, such as 2 or 4, is
                // logged as an error and parsed with the default transform.
                3 -> VersionThreeTransform(18)
                else -> {
                    Log.e(
                        "FirebaseCrashlytics",
                        "Could not determine SettingsJsonTransform for settings version $settingsVersion. Using default settings values.",
                        null
                    )
                    DefaultTransform(18)
                }
            }
        // target supplies the clock the transform is given, so this instance must wrap a
        // TimeSource.
        return transform.parse((target as TimeSource), settingsJson)
    }

    fun readSessionsEnabled(): Boolean? {
        val metaData = target as Bundle
        // An absent key gives null rather than false, which keeps an unset flag apart from one set
        // to false.
        return if (metaData.containsKey("firebase_sessions_enabled")) {
            metaData.getBoolean(
                "firebase_sessions_enabled",
            )
        } else {
            null
        }
    }

    fun snapshot(): Set<*> {
        // The lock covers only creating the view; the returned set is a live read-only view, so
        // later reads through it see changes to the set and are not guarded by this lock.
        synchronized(target as HashSet<*>) {
            return Collections.unmodifiableSet(
                target as HashSet<*>
            )
        }
    }

    /**
     * A failure while reading or parsing is logged and yields null, the same as a missing file;
     * finally hands the stream, still null if the file was never opened, to closeOrLog.
     */
    fun readCachedSettings(): JSONObject? {
        var cachedSettings: JSONObject? = null
        var fileInputStream: FileInputStream? = null
        // Gating on isLoggable means the debug message is only logged when debug logging is
        // enabled for this tag.
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null)
        }
        try {
            if ((target as File).exists()) {
                fileInputStream = FileInputStream((target as File))
                cachedSettings = JSONObject(
                    (IoUtils.readFully(fileInputStream)),
                )
            } else {
                if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                    Log.v("FirebaseCrashlytics", "Settings file does not exist.", null)
                }
            }
        } catch (e: Exception) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e)
        } finally {
            IoUtils.closeOrLog(
                fileInputStream,
                "Error while closing settings cache file.",
            )
        }
        return cachedSettings
    }

    /**
     * target must be a View; the visibility is passed straight through.
     */
    override fun setVisibility(visibility: Int) {
        (target as View).setVisibility(visibility)
    }

    /**
     * Reads the raw slot through the STATE updater; the flow stores null as the NULL sentinel, so
     * it is mapped back to null before the cast.
     */
    fun getStateStore(): androidx.datastore.core.State? {
        val flow = target as kotlinx.coroutines.flow.AtomicStateFlow
        val none: FlowSymbol = kotlinx.coroutines.flow.internal.NullSurrogate.NULL
        val value = kotlinx.coroutines.flow.AtomicStateFlow.STATE.get(flow)
        return (if (value === none) null else value) as androidx.datastore.core.State?
    }

    /**
     * The three setters forward to the same builder held in target, changing what a later build()
     * returns.
     */
    override fun setFlags(source: Int) {
        androidx.core.view.ContentInfoBuilderApi31.setFlags(target as ContentInfo.Builder, source)
    }

    override fun setExtras(extras: Bundle) {
        androidx.core.view.ContentInfoBuilderApi31.setExtras(target as ContentInfo.Builder, extras)
    }

    override fun setLinkUri(linkUri: Uri) {
        androidx.core.view.ContentInfoBuilderApi31.setLinkUri(target as ContentInfo.Builder, linkUri)
    }

    override fun onMenuItemSelected(menu: MenuBuilder, menuItem: MenuItem): Boolean {
        return when (kind) {
            // Only kind 4 handles item selection; every other kind reports the item as not
            // handled.
            4 -> {
                // The menu view's item listener (P), the toolbar's menu host (V) and item listener
                // (a0) are not public: the hosting toolbar's menu performs the item, which reaches
                // them in the same order.
                val toolbar = (target as ActionMenuView).parent as Toolbar?
                toolbar?.let { toolbar ->
                    with(toolbar) {
                        // performIdentifierAction with flags 0 returns whether the item was
                        // handled; a parent that is not a toolbar gives false.
                        this@with.menu.performIdentifierAction(menuItem.itemId, 0)
                    }
                } ?: false
            }

            else -> false
        }
    }

    override fun onMenuModeChange(
        menu: MenuBuilder,
    ) {
        when (kind) {
            // The menu view's builder callback (K) is not public; the menu hands the change to it.
            4 ->
                menu.changeMenuMode()

            else -> {
                // For kinds other than 4, target is an action host: when the toolbar's overflow is
                // showing, the change is reported as the panel closing; otherwise the menu is
                // opened only if the window callback agrees to prepare the options panel.
                with(target as ToolbarActionHost) {
                    val overflowShowing = decorToolbar.toolbar.isOverflowMenuShowing
                    val callback = windowCallback

                    if (overflowShowing) {
                        callback.onPanelClosed(AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR, menu)
                    } else if (callback.onPreparePanel(
                            Window.FEATURE_OPTIONS_PANEL, null, menu
                        )
                    ) {
                        callback.onMenuOpened(AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR, menu)
                    }
                }
            }
        }
    }

    override fun handleViewAction(view: View): Boolean =
        when (kind) {
            // Kind 22 closes an open drawer with animation and consumes the action, unless the
            // drawer is locked open; a closed drawer is left alone and the action is not consumed.
            22 -> {
                with(target as DrawerLayout) {
                    if (this@with.isDrawerOpen(view)) {
                        if (this@with.getDrawerLockMode(view) == DrawerLayout.LOCK_MODE_LOCKED_OPEN)
                            false
                        else {
                            this@with.closeDrawer(view, true)
                            true
                        }
                    } else {
                        false
                    }
                }
            }
            else -> {
                ((view as ViewPager2).currentItem + 1)
                    .let {
                        (target as PagerAccessibility)
                            .moveToItem(it)
                        // The event is always consumed; the pager is moved to its current item plus
                        // one.
                        true
                    }
            }
        }

    fun updateState(newState: androidx.datastore.core.State) {
        var flow: kotlinx.coroutines.flow.AtomicStateFlow
        var none: Any
        var current: Any?
        do {
            // A compare-and-set loop: each try re-reads the current value, so a concurrent change
            // makes the next try start again from that value.
            flow = target as kotlinx.coroutines.flow.AtomicStateFlow
            none = kotlinx.coroutines.flow.internal.NullSurrogate.NULL
            current = kotlinx.coroutines.flow.AtomicStateFlow.STATE.get(flow)
            if (current === none) {
                current = null
            }
            var state = current as androidx.datastore.core.State?
            if (if (state is ReadException) false else state != androidx.datastore.core.UnInitialized.INSTANCE) {
                if (state !is androidx.datastore.core.Data) {
                    if (state !is androidx.datastore.core.Final) {
                        throw NoWhenBranchMatchedException()
                    }
                } else {
                    if (newState.version > state.version) {
                        state = newState
                    }
                }
            } else {
                state = newState
            }
            // Null is mapped back to the sentinel, the form held in the flow, before it is passed
            // to flow.compareAndSet.
            if (current == null) {
                current = none
            }
            val update: Any = state ?: none
        } while (!flow.compareAndSet(current, update))
    }

    override fun onApplyWindowInsets(
        view: View,
        insets: WindowInsetsCompat,
    ): WindowInsetsCompat {
        val bar = target as AppBarLayout
        // The bar keeps its last insets (v) and top inset (f) private: dispatching the insets to it
        // runs its own listener, which redoes layout only when the applied insets change, keeps
        // them only while the bar fits system windows, and returns them unchanged.
        return ViewCompat.dispatchApplyWindowInsets(bar, insets)
    }

    override fun onCanceled() {
        when (
            kind
        ) {
            // Kind 2 cancels the wrapped task source's task; every other kind sends the cancel
            // across the binder.
            2 ->
                (target as TaskSource).task.cancel()

            else -> {
                val token = target as CancelToken
                try {
                    val proxy: com.google.android.gms.internal.location.BaseProxy = token as CancelTokenProxy
                    // The parcel is recycled in finally, so it is released even when transact
                    // throws; a RemoteException is dropped and the cancel is not retried.
                    val parcel = proxy.obtainAndWriteInterfaceToken()
                    try {
                        // With a null reply parcel and FLAG_ONEWAY, transact returns without
                        // waiting for the remote side to run transaction code 2.
                        proxy.remote.transact(2, parcel, null, IBinder.FLAG_ONEWAY)
                    } finally {
                        parcel.recycle()
                    }
                } catch (ignored: RemoteException) {
                }
            }
        }
    }

    companion object {
        /**
         * Volatile, so a value stored by one thread is seen by reads in other threads.
         */
        @JvmField
        @Volatile
        var instance: WrappedTarget? = null

        @JvmField
        var ghostViewClass: Class<*>? = null
        /**
         * Each fetched flag records that a lookup was tried, so a lookup that failed and left its
         * field null is not repeated; each Method field below pairs with its flag in the same way.
         */
        @JvmField
        var ghostViewClassFetched = false

        @JvmField
        var addGhostMethod: Method? = null
        @JvmField
        var addGhostMethodFetched = false

        @JvmField
        var removeGhostMethod: Method? = null
        @JvmField
        var removeGhostMethodFetched = false

        @JvmStatic
        fun loadGhostViewClass() {
            // The flag is set even when the class is missing, which leaves ghostViewClass null and
            // makes later calls return at once.
            if (!ghostViewClassFetched) {
                try {
                    ghostViewClass = Class.forName("android.view.GhostView")
                } catch (e: ClassNotFoundException) {
                    Log.i(
                        "GhostViewApi21", "Failed to retrieve GhostView class", e
                    )
                }
                ghostViewClassFetched = true
            }
        }
    }

    override fun construct(): Any {
        // For EnumSet<Color>, the first type argument is Color.class and an empty EnumSet of Color
        // is returned; a raw EnumSet, or an argument that is not a plain class such as a wildcard,
        // throws JsonIOException.
        val elementType = target as Type
        if (elementType !is ParameterizedType) {
            throw JsonIOException("Invalid EnumSet type: $elementType")
        }
        val elementTypeArg = elementType.actualTypeArguments[0]
        if (elementTypeArg !is Class<*>) {
            throw JsonIOException("Invalid EnumSet type: $elementType")
        }
        @Suppress("UNCHECKED_CAST")
        return EnumSet.noneOf(elementTypeArg as Class<Nothing>)
    }
}
