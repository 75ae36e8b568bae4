/*
 * Packs many small deferred tasks into one Runnable class: each instance holds a type code and two
 * untyped operands, and run() picks the task by type, casting the operands only then. The tasks
 * include serial-executor hand-offs, work-listener notification, a report upload that releases a
 * latch, font and constraint callbacks, setup of the timing screen, a delayed profile write,
 * scrolling, job completion, one-shot value provision, thread settings and future completion.
 * Instances keep no state of their own between runs; whatever a case changes lives in the objects
 * it was given.
 */
package app.dispatch

import app.threading.SerialExecutor
import android.app.job.JobParameters
import android.content.Context
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.os.StrictMode
import android.text.Html
import android.text.TextUtils
import android.widget.ExpandableListView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.view.View
import android.widget.TextView
import app.callbacks.FabScrollListener
import workmodel.ExecutionListener
import workmodel.Processor
import androidx.work.impl.StartStopToken
import app.profile.ProfileWriteTask
import au.com.evnelia.asta.app.TimingActivity
import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import app.util.DateAndDialogUtils
import com.nambimobile.widgets.efab.ExpandableFabLayout
import components.OptionalValueProvider
import components.ProviderSet
import concurrency.SettableResult
import concurrency.ThreadSettings
import fonts.FontListener
import androidx.core.os.HandlerCompat
import java.util.EnumMap
import java.util.Random
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import au.com.evnelia.asta.app.R
import astrology.Planet
import app.inject.DeferredHandler
import app.inject.ValueProvider
import reports.ReportSender
import results.FutureHolder
import state.GroupState
import app.callbacks.TimingGroupClickListener
import app.callbacks.TimingClickListener
import app.callbacks.TimingLayoutTask
import tracking.StateTracker
import app.astro.PlanetValues
import transport.TransportService
import transport.TransportTarget
import app.ui.UiUtils
import app.ui.listeners.FabVisibilityHelper
import app.ui.listeners.TimingListAdapter
import workmodel.WorkStopper
import workmodel.WorkId
import workmodel.WorkLauncher

/**
 * One Runnable whose run() dispatches on type; first and second are cast to what each case
 * expects, so a mismatched pair throws ClassCastException only when run.
 */
class DispatchRunnable : Runnable {
    /**
     * Operands are stored as given; a case that casts a null operand to a non-null type throws
     * only when run, not here.
     */
    @JvmField
    val first: Any?
    @JvmField
    val second: Any?
    // selects the task that run() performs
    @JvmField
    val type: Int

    constructor(type: Int, first: Any?, second: Any?) {
        this.type = type
        this.first = first
        this.second = second
    }

    /**
     * Same fields with the arguments in a different order; first must be a Runnable here.
     */
    constructor(second: Any?, first: Runnable?, type: Int) {
        // Differs from the other constructor only in parameter order and first's static type; the
        // object behaves the same.
        this.type = type
        this.second = second
        this.first = first
    }

    /**
     * run() returns nothing, so each case reports through its operands, such as the executor, the
     * latch, the activity or the settable result.
     */
    override fun run() {
        when (type) {
            // The finally block hands the SerialExecutor its next queued task even when task throws, so one
            // failure does not stall the queue.
            0 -> {
                val task = first as Runnable
                val executor = second as SerialExecutor
                try {
                    // An exception from task still leaves run() once the finally block has
                    // scheduled the next one.
                    task.run()
                }
                finally {
                    executor.scheduleNext()
                }
            }
            1 -> {
                val sessionManager = first as Processor
                val event = second as WorkId
                // Listeners are notified while holding sessionManager.lock, so other code locking on
                // it waits until every listener has been called.
                synchronized(sessionManager.lock) {
                    // Listeners are called in list order with the same WorkId and false; one that
                    // throws stops the rest, and the lock is released as the exception leaves.
                    @Suppress("UNCHECKED_CAST")
                    for (listener in sessionManager.outerListeners as List<ExecutionListener>) {
                        listener.onExecuted(
                            event,
                            false,
                        )
                    }
                }
            }
            2 -> {
                val sender = first as ReportSender
                val latch = second as CountDownLatch
                // Any Exception from the upload is swallowed, so countDown() below is still
                // reached and a thread waiting on the latch is released.
                try {
                    val transport = sender.transport
                    // The sender's transport context must be a TransportTarget; the target given
                    // to the uploader carries Priority.HIGHEST.
                    val target = (transport.context as TransportTarget).withPriority(Priority.HIGHEST)
                    TransportService.getInstance().uploader.upload(target, 1)
                }
                catch (ex: Exception) {
                    // failures are ignored; the latch is released either way
                }
                // Only Exception is caught, so an Error from the upload leaves run() without
                // reaching countDown and the latch is not released.
                latch.countDown()
            }
            // Same as type 0; SerialExecutor creates this type in its third mode.
            3 -> {
                val task: Runnable = first as Runnable
                val executor: SerialExecutor = second as SerialExecutor
                try {
                    task.run()
                }
                finally {
                    executor.scheduleNext()
                }
            }
            4 -> {
                // Both casts happen before stopWork, so a mismatched operand fails without
                // stopping anything.
                val launcher =
                    (first as WorkStopper).launcher as WorkLauncher
                val settings = second as StartStopToken
                launcher.stopWork(settings, 3)
            }
            5 -> {
                val listener = first as FontListener
                val typeface = second as Typeface
                // The callback runs on whichever thread runs this Runnable, so the Handler or
                // executor it is posted to decides the thread.
                listener.onFontReady(typeface)
            }
            6 -> {
                @Suppress("UNCHECKED_CAST")
                val constraintControllers =
                    first as List<androidx.work.impl.constraints.ConstraintListener<Any?>>
                val tracker = second as StateTracker
                // tracker.state is read again for each controller, so a change during the loop
                // reaches only the later controllers.
                for (controller in constraintControllers) {
                    controller.onConstraintChanged(tracker.state)
                }
            }
            7 -> {
                val activity = first as TimingActivity
                // The three strings are cached on the activity first; collapseAllHtml must be set
                // before the group control's text is built from it below.
                activity.expandAllHtml = activity.getString(R.string.str_ta_xp_all_html)
                activity.collapseAllHtml = activity.getString(R.string.str_ta_coll_all_html)
                activity.collapseAllText = activity.getString(R.string.str_ta_coll_all)
                activity.showLoadingView(R.id.id_tim_loader, R.id.id_tim_main, false)
                UiUtils.setupActionBar(activity, R.id.compatToolbar)
                val supportActionBar = activity.supportActionBar
                // An activity without a support action bar skips the up arrow and carries on with
                // the rest of the setup.
                if (supportActionBar != null) {
                    supportActionBar.setDisplayHomeAsUpEnabled(true)
                }
                UiUtils.setupToolbarTitle(activity, R.id.compatToolbar)
                val resources = activity.resources
                val effectsView = activity.findViewById<TextView>(R.id.id_tim_effects)
                // TextUtils.concat keeps the spans of both parts, so the arrow keeps its symbol
                // font after the HTML effects text.
                effectsView.text = TextUtils.concat(
                    Html.fromHtml(resources.getString(R.string.str_tim_effects)),
                    UiUtils.withSymbolFont(Html.fromHtml(resources.getString(R.string.str_arrow)))
                )
                UiUtils.applyDarkRipple(effectsView, -1)
                UiUtils.applyWhiteRipple(activity.findViewById<TextView>(R.id.id_tim_group_control), -1)
                // TimingClickListener modes 0, 1 and 2 tell apart the three clickable views: the
                // effects text, the FAB and the group control.
                effectsView.setOnClickListener(TimingClickListener(activity, 0))
                FabVisibilityHelper.apply(
                    activity.findViewById<ExpandableFabLayout>(R.id.id_fab_toolbar),
                    true,
                    false
                )
                activity.getFab().setOnClickListener(TimingClickListener(activity, 1))
                activity.findViewById<TextView>(R.id.id_tim_group_control)
                    .setOnClickListener(TimingClickListener(activity, 2))
                activity.findViewById<TextView>(R.id.id_tim_group_control).text =
                    Html.fromHtml(activity.collapseAllHtml)
                // The FAB starts gone, and TimingLayoutTask is posted to its message queue, so
                // that task runs after this setup returns rather than during it.
                activity.getFab().internalSetVisibility(View.GONE, true)
                activity.getFab().post(TimingLayoutTask(activity, 0))
                // With FabScrollListener attached, the FAB shows only while the table is idle.
                activity.findViewById<ExpandableListView>(R.id.id_tim_transit_tbl)
                    .setOnScrollListener(FabScrollListener(activity, 1))
                // second must be a Planet on every run, since the cast comes before the check; !==
                // compares identity, which for enum constants matches equality.
                val planet = second as Planet
                // The table is rebuilt only when the shown planet changes; running again with the
                // same planet redoes just the setup above.
                if (activity.planet !== planet) {
                    activity.planet = planet
                    val groupControl = activity.findViewById<TextView>(R.id.id_tim_group_control)
                    groupControl.text = Html.fromHtml(activity.collapseAllHtml)
                    // The group control is reset to the collapse-all text and then clicked, so its
                    // mode 2 listener runs once before the new adapter is set.
                    groupControl.performClick()
                    // The adapter's third argument is read from activity.loader.chart.source, cast
                    // to PlanetValues, with !!, so a planet missing from values throws
                    // NullPointerException.
                    val chart = activity.loader.chart
                    activity.findViewById<TextView>(R.id.id_tim_planet).text = activity.planet.name
                    activity.findViewById<TextView>(R.id.id_tim_asta_date).text =
                        DateAndDialogUtils.formatDay(activity.settings.createdDate)
                    // Each of the three pinda fields shows a map value through string
                    // concatenation, so a planet absent from a map shows the text null.
                    activity.findViewById<TextView>(R.id.id_tim_graha_pinda).text =
                        "" + chart.planetSigns[activity.planet]
                    activity.findViewById<TextView>(R.id.id_tim_rasi_pinda).text =
                        "" + chart.planetHouses[activity.planet]
                    activity.findViewById<TextView>(R.id.id_tim_yoga_pinda).text =
                        "" + chart.planetLongitudes[activity.planet]
                    UiUtils.setTextById(
                        activity,
                        R.id.id_tim_hdr_hse,
                        Html.fromHtml(
                            UiUtils.getFormattedString(
                                R.string.str_tim_hdr_hse,
                                activity.planet.name
                            )
                        )
                    )
                    // values is read as an EnumMap keyed by Planet; a planet with no entry passes
                    // null to the adapter.
                    @Suppress("UNCHECKED_CAST")
                    activity.listAdapter = TimingListAdapter(
                        chart,
                        activity.planet,
                        ((activity.loader.chart.source as PlanetValues).values as EnumMap<Planet, Int>)[activity.planet]!!,
                        activity.layoutInflater
                    )

                    val transitTable = activity.findViewById<ExpandableListView>(
                        R.id.id_tim_transit_tbl
                    )
                    // setSelection(0) scrolls the newly filled table back to its first row.
                    transitTable.setAdapter(activity.listAdapter)
                    transitTable.setSelection(0)

                    // A new group click listener replaces the old one on each rebuild.
                    transitTable
                        .setOnGroupClickListener(
                            TimingGroupClickListener(
                                activity
                            )
                        )

                    // expand the stored groups, or the first one when none are stored
                    val storedGroups = GroupState.expandedGroups(activity.planet)
                    // Stored group numbers are 1-based: the default [1] expands position 0, and a
                    // stored 3 expands position 2.
                    @Suppress("UNCHECKED_CAST")
                    val groups: List<Int> =
                        if (storedGroups == null || storedGroups.isEmpty()) listOf(
                            1
                        ) else storedGroups as List<Int>
                    // Groups open in stored order; a repeated number does nothing more, because
                    // expandGroup returns false for a group already open.
                    for (group in groups) {
                        transitTable.expandGroup(group - 1)
                    }
                }
            }
            8 -> {
                // API 28 and later get an async handler on the main looper; older releases get a
                // plain one.
                val handler = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                    // Messages from an async handler are not held back by the looper's
                    // synchronization barriers.
                    HandlerCompat.createAsync(Looper.getMainLooper())
                else
                    Handler(Looper.getMainLooper())
                // maxOf(1000, 1) is 1000, so delay is 0 to 999 and the task runs 5000 to 5999 ms
                // later; for example, 437 gives 5437.
                val delay = Random().nextInt(maxOf(1000, 1))
                // Each run posts its own ProfileWriteTask with a fresh delay, so two runs schedule
                // two writes.
                handler.postDelayed(
                    ProfileWriteTask(second as Context, 1),
                    (delay + 5000).toLong()
                )
            }
            9 -> {
                // The child must already be measured; before layout both sizes are 0, giving a
                // 0,0,0,20 rectangle.
                val current = first as LinearLayout
                // The rectangle covers the whole child plus 20 px below it, so a 300x120 layout
                // gives 0,0,300,140 and leaves a margin under it; false lets the scroll animate.
                val targetRect = Rect(0, 0, current.measuredWidth, current.measuredHeight + 20)
                val scrollView = second as ScrollView
                scrollView.requestChildRectangleOnScreen(current, targetRect, false)
            }
            10 -> {
                // jobFinished needs the JobParameters the job was started with, so both travel in
                // one instance.
                val jobService: JobInfoSchedulerService = first as JobInfoSchedulerService
                val params = second as JobParameters
                // false reports the job as finished without asking the scheduler to reschedule it.
                jobService.jobFinished(
                    params,
                    false
                )
            }
            11 -> {
                val deferred = first as OptionalValueProvider
                val value = second as ValueProvider
                // A value may be provided only once; a second call finds delegate already set and
                // throws.
                if (deferred.delegate !== OptionalValueProvider.UNSET) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                // The handler is taken and cleared under the lock so only this call gets it, then
                // called after the lock is released so its work does not hold up other users of
                // deferred.
                val handler: DeferredHandler?
                synchronized(deferred) {
                    handler = deferred.handler // take the waiting handler
                    deferred.handler = null
                    deferred.delegate = value
                }
                // !! makes a missing waiting handler throw NullPointerException, after delegate
                // has already been set to value.
                handler!!.handle(value)
            }
            12 -> {
                val deferred = first as ProviderSet
                val publisher = second as ValueProvider
                synchronized(deferred) {
                    // Until values exists, providers are queued in pendingProviders; after that,
                    // each value is fetched at once with get() while holding the lock.
                    if (deferred.values == null) {
                        // A queued provider's get() is not called in this case; only providers
                        // arriving after values exists are resolved here.
                        deferred.pendingProviders.add(publisher)
                    } else {
                        deferred.values.add(publisher.get())
                    }
                }
            }
            13 -> {
                // The settings stay on the thread after the task, since nothing here restores
                // them, and first is cast only after they are applied.
                val settings = second as ThreadSettings
                // Priority and the StrictMode policy are applied to the current thread before the
                // wrapped task runs; a null policy keeps the thread's existing one.
                Process.setThreadPriority(settings.priority)
                val policy = settings.threadPolicy
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy)
                }
                (first as Runnable).run()
            }
            14 -> {
                val callable = first as Callable<*>
                // The cast is unchecked, so set accepts whatever call() returns, null included.
                @Suppress("UNCHECKED_CAST")
                val deferredResult = (second as FutureHolder).future as SettableResult<Any?>
                // An Exception from call() is caught and passed to setException instead of escaping run().
                try {
                    deferredResult.set(callable.call())
                }
                catch (ex: Exception) {
                    // Only Exception is caught, so an Error from call() leaves run() with the
                    // result still unset.
                    deferredResult.setException(ex)
                }
            }
            else -> {
                // Every type not listed above, including negative values, lands here; second must
                // be a String.
                val handler = first as com.google.firebase.crashlytics.internal.common.CrashlyticsController
                val eventType: String = second as String
                // Both operands are cast before handleEvent runs, so a mismatched pair throws
                // ClassCastException with nothing handled.
                handler.handleEvent(eventType, false)
            }
        }
    }
}
