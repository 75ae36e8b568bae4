/*
 * Bundles many unrelated callbacks into one Runnable: an integer taskType picks a branch of run(),
 * and each branch casts the untyped target and payload to the types it needs, so a task built with
 * the wrong pair fails with ClassCastException only when it runs. The branches cover task
 * continuations and listener delivery, Play services connection, sign-in and lifecycle handling,
 * work scheduling and constraint tracking, an APK install through PackageInstaller, an HTTP
 * version check, and small UI and lifecycle steps. A task keeps no mutable state of its own;
 * shared state lives in the target and payload objects, and branches take those objects' own locks
 * where they read or write them. Some branches hand the task itself onward, wrapped in another
 * callback or re-posted to a view, so one instance can run more than once.
 */
package app.dispatch

import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import app.tasks.ContinuationStep
import app.tasks.PendingTask
import app.tasks.CompletionListener
import app.tasks.ContinuationListener
import app.tasks.TaskImpl
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.TaskExecutors
import java.util.concurrent.Executor

import android.animation.ObjectAnimator
import android.app.AlertDialog
import android.app.Application
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInstaller
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ProgressBar

import app.threading.SerialExecutor
import androidx.work.Logger

import au.com.evnelia.asta.app.AppsInfoActivity
import au.com.evnelia.asta.app.R
import au.com.evnelia.common.updater.activity.DownloadActivity
import au.com.evnelia.common.updater.exception.VersionInfoException
import au.com.evnelia.common.updater.model.VersionInfo
import au.com.evnelia.common.updater.service.InstallerService

import playservices.ErrorDialogs
import playservices.GooglePlayServicesUtil

import workmodel.WorkSpecs

import app.catalog.AppEntry

import com.balysv.materialripple.MaterialRippleLayout
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiActivity
import com.google.android.gms.common.api.internal.zabx
import com.google.android.gms.common.internal.IAccountAccessor
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.common.internal.zav
import app.astro.BirthProfiles
import com.google.android.gms.measurement.internal.zzov
import com.google.android.gms.signin.internal.zak
import com.google.android.gms.tasks.RuntimeExecutionException
import com.google.android.material.behavior.SwipeDismissBehavior
import okhttp3.Request
import com.google.gson.FieldNamingPolicy
import com.google.gson.LongSerializationPolicy
import com.google.gson.ToNumberPolicy

import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.internal.LifecycleFragment
import com.google.android.gms.common.api.internal.ListenerHolder
import playservices.ClientConnection
import playservices.ConnectionFailure
import playservices.LifecycleHelper
import playservices.ServiceBrokerConnection
import playservices.SignInCoordinator

import playservices.ConnectionErrorMessages

import app.bridge.WrappedTarget

import java.io.FileInputStream
import java.lang.reflect.Method
import java.util.Collections
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.android.HandlerDispatcher

import app.ui.AppTelemetry

import playservices.TriggerAndUpdateCallback
import workmodel.WorkSpec
import maps.ValueHolder

import com.google.common.util.concurrent.ListenableFuture

import okhttp3.OkHttpClient
import okhttp3.ResponseBody

import app.download.DownloadStateRunnable

import app.startup.AppRegistry
import app.startup.FileSetting
import app.startup.UpdateCheckResult
import updates.RequestInterceptor

import app.ui.ResultCallback
import app.ui.StoreUtils

import app.task.MeasurementLogger
import app.task.MeasurementRuntime

/**
 * Runs one of several small pieces of work, chosen by [taskType], on [target] and [payload].
 */
class DispatchTask : Runnable {

    /**
     * Selects the branch of run() and the output of toString(); any value not matched by 0 to 28,
     * negative ones included, falls through to the else branch that opens the store page or the
     * download screen.
     */
    val taskType: Int
    /**
     * The object a branch acts on; each branch expects a different type here, and its role can
     * trade places with payload, as types 24 and 25 show.
     */
    val target: Any?
    val payload: Any?

    constructor(taskType: Int, payload: Any?, target: Any?) {
        // Parameters arrive as taskType, payload, target, while the four-argument constructor
        // takes target, payload, taskType; both accept Any?, so swapped arguments still compile
        // and only fail when run() casts them.
        this.taskType = taskType
        this.payload = payload
        this.target = target
    }

    constructor(target: SwipeDismissBehavior<*>, view: View, flag: Boolean) {
        // Fixes the type to 17, the branch that re-posts this task on each animation frame while
        // the behavior is settling; the flag argument is not read.
        this.taskType = 17
        this.payload = view
        this.target = target
    }

    constructor(target: Any?, payload: Any?, taskType: Int, flag: Boolean) {
        // The Boolean flag is not read, so this constructor differs from the first one only in
        // argument order.
        this.taskType = taskType
        this.payload = payload
        this.target = target
    }

    /**
     * Backs type 4: hands the payload task's exception to the OnFailureListener held in the target
     * CompletionListener, and skips delivery entirely when that listener is null.
     */
    private fun deliverFailure() {
        // The listener is read and invoked under the lockOrContinuation lock, so it cannot be
        // swapped out between the null check and the call.
        synchronized((target as CompletionListener).lockOrContinuation) {
            val listener = target.listenerOrTask as OnFailureListener?
            if (listener != null) {
                val task = payload as PendingTask<*>
                val e = task.getException()
                // Throws when getException() returns null, so this path expects a payload task
                // that has already failed.
                Preconditions.checkNotNull(e)
                listener.onFailure(e)
            }
        }
    }

    /**
     * Backs type 5 and takes the same lock as deliverFailure; the payload task's result is read
     * only after the listener is known to be non-null, so nothing is read when nobody listens.
     */
    private fun deliverSuccess() {
        synchronized((target as CompletionListener).lockOrContinuation) {
            val onSuccessListener = target.listenerOrTask as OnSuccessListener<Any?>?
            if (onSuccessListener != null) {
                onSuccessListener.onSuccess((payload as PendingTask<*>).getResult())
            }
        }
    }

    /**
     * The finally block makes SerialExecutor.scheduleNext() run under its lock even when the wrapped runnable throws.
     */
    private fun runThenRelease() {
        try {
            (target as Runnable).run()
        } finally {
            synchronized((payload as SerialExecutor).lock) {
                (payload as SerialExecutor).scheduleNext()
            }
        }
    }

    /**
     * Backs type 14: handles a failed connection carried in a ConnectionFailure payload for a
     * LifecycleHelper target, trying in turn a resolution PendingIntent, an availability error
     * dialog, an updating-in-progress dialog and finally a direct report to the api manager; each
     * step that applies returns before the later ones.
     */
    private fun handleConnectionResult() {
        val helper = target as LifecycleHelper
        // Nothing happens unless helper.started is set.
        if (!helper.started) {
            return
        }
        val connectionResult = (payload as ConnectionFailure).result
        // Both conditions are needed: a success code is never resolved, and a failure without a
        // PendingIntent drops through to the dialog checks below.
        if (connectionResult.errorCode != ConnectionResult.SUCCESS && connectionResult.resolution != null) {
            // The failure has a resolution: let GoogleApiActivity start it.
            val fragment = helper.lifecycleFragment
            val activity = helper.getActivity()
            val resolution = connectionResult.resolution
            Preconditions.checkNotNull(resolution)
            val clientId = (payload as ConnectionFailure).clientId
            val intent = Intent(activity, GoogleApiActivity::class.java)
            intent.putExtra("pending_intent", resolution)
            intent.putExtra("failing_client_id", clientId)
            intent.putExtra("notify_manager", false)
            (fragment as LifecycleFragment).startActivityForResult(intent, 1)
            return
        }
        val activity = helper.getActivity()
        val errorCode = connectionResult.errorCode
        // If availability.getErrorResolutionIntent returns a non-null value for this code,
        // availability.showErrorDialogFragment takes over showing the error and nothing else runs.
        if (helper.availability.getErrorResolutionIntent(errorCode, activity, null) != null) {
            helper.availability.showErrorDialogFragment(helper.getActivity(), helper.lifecycleFragment as LifecycleFragment, connectionResult.errorCode, helper)
            return
        }
        if (connectionResult.errorCode == ConnectionResult.SERVICE_UPDATING) {
            val dialogActivity = helper.getActivity()
            // An indeterminate large spinner becomes the dialog's content, shown with the updating
            // message for SERVICE_UPDATING.
            val progressBar = ProgressBar(dialogActivity, null, android.R.attr.progressBarStyleLarge)
            progressBar.isIndeterminate = true
            progressBar.visibility = View.VISIBLE
            val builder = AlertDialog.Builder(dialogActivity)
            builder.setView(progressBar)
            builder.setMessage(ConnectionErrorMessages.getErrorMessage(dialogActivity, ConnectionResult.SERVICE_UPDATING))
            builder.setPositiveButton("", null)
            val dialog = builder.create()
            ErrorDialogs.showDialogFragment(dialogActivity, dialog, "GooglePlayServicesUpdatingDialog", helper)
            val applicationContext = helper.getActivity().applicationContext
            // The callback wraps this task together with the dialog, so the receiver built from it
            // reaches both when a PACKAGE_ADDED broadcast arrives.
            val onPackageAdded = TriggerAndUpdateCallback(this, dialog, 6, false)
            val filter = IntentFilter("android.intent.action.PACKAGE_ADDED")
            // PACKAGE_ADDED intents carry a package: URI, so without this data scheme the filter
            // would match none of them.
            filter.addDataScheme("package")
            val receiver = zabx(onPackageAdded)
            // Context.RECEIVER_EXPORTED exists only from API 33, so older releases use the
            // two-argument overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                applicationContext.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED)
            } else {
                applicationContext.registerReceiver(receiver, filter)
            }
            receiver.zaa(applicationContext)
            // If GooglePlayServicesUtil.isPlayServicesPossiblyUpdating is false, the state is cleared,
            // message 3 is sent, the dialog is closed and the receiver is unregistered at once. The receiver's own zab() unregisters it
            // under its lock and nulls its (private) context, so it cannot be unregistered twice.
            if (!GooglePlayServicesUtil.isPlayServicesPossiblyUpdating(applicationContext)) {
                helper.pendingFailure.set(null)
                val handler = helper.apiManager.handler
                handler.sendMessage(handler.obtainMessage(3))
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
                receiver.zab()
            }
            return
        }
        // Any other code clears pendingFailure and hands the result and client id on to
        // apiManager.reportConnectionFailure.
        val clientId = (payload as ConnectionFailure).clientId
        helper.pendingFailure.set(null)
        helper.apiManager.reportConnectionFailure(connectionResult, clientId)
    }

    /**
     * Backs type 26: payload is a work spec id looked up in the work database; an unknown id gives
     * null and, like a spec without constraints, leaves the tracker unchanged.
     */
    private fun trackWork() {
        val tracker = target as workmodel.SystemForegroundDispatcher
        val workSpec: WorkSpec? = tracker.workDatabase.workSpecDao.getWorkSpec(payload as String)
        // Tracking starts only for a spec that exists and passes hasConstraints(). Both maps are
        // keyed by the same WorkSpecs.generationalId value and are updated under the lock so they
        // stay in step.
        if (workSpec != null && workSpec.hasConstraints()) {
            synchronized(tracker.lock) {
                tracker.workSpecById.put(WorkSpecs.generationalId(workSpec), workSpec)
                // listen runs on the task executor's coroutine dispatcher with the tracker as
                // listener; the Job it returns is stored under the same key as the spec, so the
                // two maps line up entry for entry.
                val job: Job = workmodel.WorkConstraintsTracking.listen(tracker.constraintsTracker, workSpec, tracker.taskExecutor.taskCoroutineDispatcher as CoroutineDispatcher, tracker)
                tracker.trackedWorkSpecs.put(WorkSpecs.generationalId(workSpec), job)
            }
        }
    }

    override fun run() {
        when (taskType) {
            // Reads the payload future through BirthProfiles.resultOf; an ExecutionException is
            // unwrapped to its cause for onFailure and any other throwable is passed as is, so
            // only a future that yields a value reaches the registration steps below.
            0 -> {
                val callback = target as TriggerAndUpdateCallback
                try {
                    BirthProfiles.resultOf(payload as ListenableFuture<*>)
                } catch (e: ExecutionException) {
                    callback.onFailure(e.cause)
                    return
                } catch (th: Throwable) {
                    callback.onFailure(th)
                    return
                }
                // The callback's frontend is used as the measurement service: registration is
                // started and onSuccess is called before the retry state is reset and pending
                // trigger URIs are sent.
                val service = callback.frontend as com.google.android.gms.measurement.internal.MeasurementFrontend
                service.startTriggerUriRegistration()
                callback.onSuccess()
                // The registration state is reset only after registration succeeds; on failure the
                // callback's onFailure runs and nothing else does.
                service.registering = false
                service.registrationAttempts = 1
                val log: MeasurementLogger = service.runtime.logger
                MeasurementRuntime.requireRunning(log)
                val trigger = callback.triggerOrText as zzov
                // The verbose log line records the trigger's uri, read from the callback's
                // triggerOrText after the runtime check.
                log.verbose.log(trigger.uri, "Successfully registered trigger URI")
                service.sendTriggerUris()
            }
            // Runs a plain continuation whose returned value becomes the result task's result
            // directly, unlike type 2, where the continuation returns another task to chain onto.
            1 -> {
                // When the incoming task is canceled, the continuation is skipped and resultTask.cancel()
                // runs instead.
                if ((payload as TaskImpl).canceled) {
                    (target as ContinuationListener).resultTask.cancel()
                    return
                }
                val result: Any?
                try {
                    // The continuation receives the whole incoming task, not just its result.
                    result = (target as ContinuationListener).continuation.then(payload as PendingTask<*>)
                } catch (e: RuntimeExecutionException) {
                    if (e.cause is Exception) {
                        (target as ContinuationListener).resultTask.setException(e.cause as Exception)
                        return
                    } else {
                        (target as ContinuationListener).resultTask.setException(e)
                        return
                    }
                } catch (e: Exception) {
                    (target as ContinuationListener).resultTask.setException(e)
                    return
                }
                (target as ContinuationListener).resultTask.setResult(result)
            }
            // Unlike type 1, no cancel check runs first; the continuation always sees the incoming
            // task and must return another task for the chain to wait on.
            2 -> {
                val continuation = target as ContinuationListener
                val nextTask: PendingTask<*>?
                try {
                    nextTask = continuation.continuation.then(payload as PendingTask<*>) as PendingTask<*>?
                } catch (e: RuntimeExecutionException) {
                    if (e.cause is Exception) {
                        continuation.resultTask.setException(e.cause as Exception)
                        return
                    } else {
                        continuation.resultTask.setException(e)
                        return
                    }
                } catch (e: Exception) {
                    continuation.resultTask.setException(e)
                    return
                }
                if (nextTask == null) {
                    // A null return becomes a NullPointerException passed to the listener's own
                    // onFailure rather than to resultTask directly.
                    continuation.onFailure(NullPointerException("Continuation returned null"))
                    return
                }
                // The continuation is attached to the returned task as failure listener, success
                // listener and a queued CompletionListener wrapper, all on executor
                // TaskExecutors.MAIN_THREAD. flushIfComplete() runs only after all three are registered.
                val executor: Executor = TaskExecutors.MAIN_THREAD
                nextTask.addOnFailureListener(executor, continuation)
                nextTask.addOnSuccessListener(executor, continuation)
                val taskImpl = nextTask as TaskImpl
                taskImpl.listenerQueue.add(CompletionListener(executor, continuation as OnCanceledListener))
                taskImpl.flushIfComplete()
            }
            // Calls the OnCompleteListener held in the target under the same lock as types 4 and
            // 5, passing the payload task without checking how it ended.
            3 -> {
                synchronized((target as CompletionListener).lockOrContinuation) {
                    ((target as CompletionListener).listenerOrTask as app.tasks.OnCompleteListener).onComplete(payload as PendingTask<*>)
                }
            }
            4 -> deliverFailure()
            5 -> deliverSuccess()
            // The success-continuation form: it receives the payload task's result rather than the
            // task, and its ContinuationStep is read from the CompletionListener's
            // lockOrContinuation field, the same field types 3 to 5 use as a lock.
            6 -> {
                val continuation = target as CompletionListener
                val nextTask: PendingTask<*>?
                try {
                    val successContinuation = continuation.lockOrContinuation as ContinuationStep
                    // getResult() is called inside the try, so an exception thrown while reading
                    // the result goes through the same catches as one thrown by then().
                    nextTask = successContinuation.then((payload as PendingTask<*>).getResult())
                } catch (e: RuntimeExecutionException) {
                    if (e.cause is Exception) {
                        continuation.onFailure(e.cause as Exception)
                        return
                    } else {
                        continuation.onFailure(e)
                        return
                    }
                } catch (e: CancellationException) {
                    continuation.onCanceled()
                    return
                } catch (e: Exception) {
                    continuation.onFailure(e)
                    return
                }
                if (nextTask == null) {
                    continuation.onFailure(NullPointerException("Continuation returned null"))
                    return
                }
                // Listeners are attached in the same order and on the same main-thread executor as
                // in type 2.
                val executor: Executor = TaskExecutors.MAIN_THREAD
                nextTask.addOnFailureListener(executor, continuation)
                nextTask.addOnSuccessListener(executor, continuation)
                val taskImpl = nextTask as TaskImpl
                taskImpl.listenerQueue.add(CompletionListener(executor, continuation as OnCanceledListener))
                taskImpl.flushIfComplete()
            }
            // Runs the Callable in target and completes the payload task with its value; any
            // Exception is stored as it is, while another Throwable such as an Error is wrapped in
            // RuntimeException so setException always receives an Exception.
            7 -> {
                val task = payload as TaskImpl
                try {
                    task.setResult((target as Callable<*>).call())
                } catch (e: Exception) {
                    task.setException(e)
                } catch (th: Throwable) {
                    task.setException(RuntimeException(th))
                }
            }
            // Bridges a ListenableFuture to a coroutine continuation, covering the cancelled,
            // completed and failed outcomes of the future.
            8 -> {
                val future = payload as ListenableFuture<*>
                val continuation = target as coroutines.CancellableContinuationImpl
                // A cancelled future resumes the continuation through cancel(null) and never reads the
                // future's value.
                if (future.isCancelled) {
                    continuation.cancel(null)
                    return
                }
                try {
                    // The future's value is read through getUninterruptibly; an ExecutionException
                    // is turned into a failure Result carrying the original cause rather than the
                    // wrapper.
                    continuation.resumeWith(androidx.concurrent.futures.Uninterruptibles.getUninterruptibly(future))
                } catch (e: ExecutionException) {
                    val cause = e.cause!!
                    continuation.resumeWith(Result.failure<Any?>(cause))
                }
            }
            9 -> runThenRelease()
            // Installs the downloaded APK through a PackageInstaller session; nothing at all
            // happens once the user has cancelled.
            10 -> {
                val downloadActivity = target as DownloadActivity
                if (!downloadActivity.userCancelled) {
                    val apkFile = (payload as FileSetting).file
                    // Built before the try, so the catch block can reach the activity back through
                    // this wrapper's target.
                    val onComplete = WrappedTarget(this, 13)
                    var session: PackageInstaller.Session? = null
                    try {
                        val packageInstaller = downloadActivity.packageManager.packageInstaller
                        // MODE_FULL_INSTALL makes the session carry a complete APK rather than
                        // splits added to an existing install.
                        val sessionParams = PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL)
                        val sessionId = packageInstaller.createSession(sessionParams)
                        session = packageInstaller.openSession(sessionId)
                        // Copy the APK into the installer session; both streams are closed before committing.
                        session.openWrite("base.apk", 0L, apkFile.length()).use { fileOutputStream ->
                            FileInputStream(apkFile).use { stream ->
                                val buffer = ByteArray(8192)
                                while (true) {
                                    val read = stream.read(buffer)
                                    if (read == -1) {
                                        break
                                    }
                                    fileOutputStream.write(buffer, 0, read)
                                }
                                // fsync forces the written bytes to storage before the streams are
                                // closed and the session is committed.
                                session.fsync(fileOutputStream)
                            }
                        }
                        // Assigned before commit, so the callback is in place before any result
                        // for this session can be delivered to the receiver.
                        InstallerService.InstallerReceiver.callback = onComplete
                        val intent = Intent(downloadActivity, InstallerService.InstallerReceiver::class.java)
                        // From API 31 a PendingIntent must state its mutability; FLAG_MUTABLE lets
                        // the installer add its status extras when it sends the broadcast. Below
                        // API 31 only FLAG_UPDATE_CURRENT is set.
                        val flags = when {
                            Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_ALLOW_UNSAFE_IMPLICIT_INTENT
                            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                            else -> PendingIntent.FLAG_UPDATE_CURRENT
                        }
                        // With FLAG_UPDATE_CURRENT, a repeat call with the same request code 7342
                        // and intent updates the existing PendingIntent instead of creating a
                        // second one.
                        session.commit(PendingIntent.getBroadcast(downloadActivity, 7342, intent, flags).intentSender)
                        // Closing after commit only releases the local handle; the committed
                        // session goes on without it.
                        session.close()
                    } catch (e: Exception) {
                        // On any failure the open session is abandoned, the UI is reset on the UI
                        // thread, a toast is shown and the download is finished.
                        session?.abandon()
                        AppTelemetry.reportCrash(e, "ADHC_iA")
                        val activityHost = onComplete.target as DispatchTask
                        val activity = activityHost.target as DownloadActivity
                        activity.runOnUiThread(DownloadStateRunnable(activity, false, 0))
                        activity.showToast(R.string.str_toast_oops, R.string.str_toast_install_apk_failed)
                        activity.finishDownload()
                    }
                }
            }
            // Handles the broker's connection result for the client connection registered under
            // apiKey; when none is registered, the result is dropped.
            11 -> {
                val connection = target as ServiceBrokerConnection
                val clientConnection = connection.apiManager.clientConnections.get(connection.apiKey) as ClientConnection?
                if (clientConnection != null) {
                    val connectionResult = payload as ConnectionResult
                    // A zero code counts as success here. Once connected is set, getRemoteService runs
                    // either with the stored accessor and scopes or, when requiresSignIn() is false,
                    // with null and getScopesForConnectionlessNonSignIn().
                    if (connectionResult.errorCode == ConnectionResult.SUCCESS) {
                        connection.connected = true
                        val apiClient: Api.Client = connection.client
                        // For sign-in clients the service is fetched here only if an accessor is
                        // already stored. Type 13 stores the same-named fields and makes the call
                        // when connected is set, so whichever of the two runs second fetches the
                        // service.
                        if (apiClient.requiresSignIn()) {
                            if (connection.connected) {
                                val iAccountAccessor: IAccountAccessor? = connection.accountAccessor
                                if (iAccountAccessor != null) {
                                    apiClient.getRemoteService(iAccountAccessor, connection.scopes)
                                }
                            }
                        } else {
                            try {
                                apiClient.getRemoteService(null, apiClient.getScopesForConnectionlessNonSignIn())
                            } catch (e: SecurityException) {
                                Log.e("GoogleApiManager", "Failed to get service from broker. ", e)
                                apiClient.disconnect("Failed to get service from broker.")
                                clientConnection.onConnectionFailed(ConnectionResult(ConnectionResult.DEVELOPER_ERROR), null)
                            }
                        }
                    } else {
                        clientConnection.onConnectionFailed(connectionResult, null)
                    }
                }
            }
            // Passes the listener held in the payload to the notifier; a null listener means no
            // notification.
            12 -> {
                val listener = target as ListenerHolder.Notifier<Any?>
                val result = (payload as playservices.ListenerHolder).listener as com.google.android.gms.internal.location.CurrentLocationRequest?
                if (result != null) {
                    listener.notifyListener(result)
                }
            }
            13 -> {
                // Handles the sign-in response for the coordinator, storing the resolved account
                // accessor and scopes on its connection for service calls.
                val coordinator = target as SignInCoordinator
                val signInResponse = payload as zak
                val signInResult = signInResponse.zaa()
                // Code zero counts as sign-in success, but the nested resolve-account result can
                // still fail and is reported through connection.onSignInFailed.
                if (signInResult.errorCode == ConnectionResult.SUCCESS) {
                    val resolveAccountResponse: zav = signInResponse.zab()!!
                    Preconditions.checkNotNull(resolveAccountResponse)
                    val accountResult = resolveAccountResponse.zaa()
                    if (accountResult.errorCode != ConnectionResult.SUCCESS) {
                        val resultText = accountResult.toString()
                        // Log.wtf with a fresh Exception records a stack trace for this state; the
                        // failure is then reported and the sign-in client disconnected before
                        // returning.
                        Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: " + resultText, Exception())
                        coordinator.connection.onSignInFailed(accountResult)
                        coordinator.signInClient.disconnect()
                        return
                    }
                    val connection = coordinator.connection
                    // The binder (q) is package-private. zab() uses its local interface when the
                    // binder is in-process and otherwise wraps the binder; no binder gives null.
                    val accessor: IAccountAccessor? = resolveAccountResponse.zab()
                    val scopes = coordinator.scopes
                    // Accessor and scopes are stored before use, and getRemoteService runs right away
                    // only when connected is already set.
                    if (accessor != null && scopes != null) {
                        connection.accountAccessor = accessor
                        connection.scopes = scopes
                        if (connection.connected) {
                            connection.client.getRemoteService(accessor, scopes)
                        }
                    } else {
                        Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", Exception())
                        connection.onSignInFailed(ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED))
                    }
                } else {
                    coordinator.connection.onSignInFailed(signInResult)
                }
                // signInClient.disconnect() runs on every path through this branch, including the early return above.
                coordinator.signInClient.disconnect()
            }
            14 -> handleConnectionResult()
            15 -> {
                val state = target as app.astro.TransitSnapshot
                val helper = payload as LifecycleHelper
                // The thresholds are cumulative. For example, level = 4 restores the bundle, sets started,
                // calls onStart() twice and then calls onStop().
                if (state.level > 0) {
                    // Level 1 only restores the saved state; a level of 0 or below runs none of
                    // these steps, and onCreate gets null when no bundle was saved.
                    val saved = state.saved as Bundle?
                    helper.onCreate(
                        if (saved != null)
                            saved.getBundle("ConnectionlessLifecycleHelper")
                        else null)
                }
                if (state.level >= 2) {
                    helper.started = true
                    helper.onStart()
                }
                if (state.level >= 3) {
                    helper.onStart()
                }
                if (state.level >= 4) {
                    helper.onStop()
                }
            }
            // Fetches version info for the app id in payload and reports one UpdateCheckResult to
            // the callback, holding either the parsed info or an error.
            16 -> {
                val versionCallback = target as ResultCallback
                // Gson's defaults: identity field names, default long policy, doubles and lazily
                // parsed numbers.
                val gson = com.google.gson.Gson()
                val clientBuilder = OkHttpClient.Builder()
                clientBuilder.addInterceptor(RequestInterceptor(0))
                val unit = TimeUnit.SECONDS
                // Connect, read and write are each capped at 5 seconds, so a stalled server
                // surfaces as an exception caught below.
                clientBuilder.connectTimeout(5L, unit)
                clientBuilder.readTimeout(5L, unit)
                clientBuilder.writeTimeout(5L, unit)
                val okHttpClient = clientBuilder.build()
                val requestBuilder = Request.Builder()
                // The server's address is a setting (system property update.server), this one by default.
                requestBuilder.url(System.getProperty("update.server", "https://updates.example") + "/app/version/" + (payload as String))
                requestBuilder.method("GET", null)
                val request: Request = requestBuilder.build()
                var result: UpdateCheckResult
                try {
                    // execute() runs the call synchronously on the current thread, which Android
                    // forbids on the main thread.
                    val response = okHttpClient.newCall(request).execute()
                    try {
                        val code: Int = response.code
                        val responseBody: ResponseBody? = response.body
                        // Example: a 304 or 404 status, or a response without a body, yields an
                        // error result with no versionInfo.
                        if (code !in 200..299 || responseBody == null) {
                            result = UpdateCheckResult(VersionInfoException("VIS_fVI_n"))
                        } else {
                            val versionInfo = gson.fromJson(responseBody.string(), VersionInfo::class.java) as VersionInfo?
                            result = UpdateCheckResult()
                            // An empty or "null" body parses to null: an error result too.
                            result.error = if (versionInfo == null) VersionInfoException("VIS_fVI_n") else null
                            result.versionInfo = versionInfo
                        }
                    } catch (th: Throwable) {
                        try {
                            response.close()
                        } catch (closeError: Throwable) {
                            th.addSuppressed(closeError)
                        }
                        throw th
                    }
                    response.close()
                } catch (e: Exception) {
                    // Any Exception from execute, parsing or closing becomes an error result that
                    // keeps the exception as its cause.
                    result = UpdateCheckResult(VersionInfoException("VIS_fVI_e", e))
                }
                // Called once, outside the try, so a failure inside the callback is not reported
                // back to it as a failed check.
                versionCallback.onResult(result)
            }
            17 -> {
                // The behaviour's ViewDragHelper (c) is package-private; its public drag state tells
                // whether it is still settling. The task re-posts itself on every animation frame for
                // as long as it is.
                val behavior = target as SwipeDismissBehavior<*>
                if (behavior.dragState == SwipeDismissBehavior.STATE_SETTLING) {
                    (payload as View).postOnAnimation(this)
                }
            }
            18 -> (payload as recreation.LifecycleCheckCallbacks).currentlyRecreatingToken = target
            19 -> (payload as Application).unregisterActivityLifecycleCallbacks(target as recreation.LifecycleCheckCallbacks)
            // Calls the stop method by reflection, preferring the three-parameter form when it was
            // found and otherwise using the two-parameter form.
            20 -> {
                try {
                    val method: Method? = recreation.ActivityRecreator.performStopActivity3Params
                    if (method != null) {
                        method.invoke(payload, target, false, "AppCompat recreation")
                    } else {
                        recreation.ActivityRecreator.performStopActivity2Params.invoke(payload, target, false)
                    }
                } catch (e: RuntimeException) {
                    // Only an exact RuntimeException whose message starts with "Unable to stop" is
                    // rethrown; subclasses and other messages are dropped without logging. An
                    // InvocationTargetException from invoke is not a RuntimeException, so it
                    // reaches the next catch and is logged.
                    if (e.javaClass == RuntimeException::class.java && e.message != null && e.message!!.startsWith("Unable to stop")) {
                        throw e
                    }
                } catch (th: Throwable) {
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", th)
                }
            }
            21 -> {
                val logger = Logger.get()
                val tag = workmodel.DelayedWorkTracker.TAG
                val workSpec: WorkSpec = payload as WorkSpec
                logger.debug(tag, "Scheduling work " + workSpec.id)
                (target as workmodel.DelayedWorkTracker).scheduler.schedule(workSpec)
            }
            22 -> {
                try {
                    (target as requests.CacheDispatcher).networkQueue.put(payload as requests.Request)
                } catch (interruptedException: InterruptedException) {
                    // Restores the interrupt flag that InterruptedException clears, so later code
                    // on this thread still sees the interrupt; the request is not queued in that
                    // case.
                    Thread.currentThread().interrupt()
                }
            }
            23 -> {
                val materialRippleLayout = target as MaterialRippleLayout
                // The layout's press state (L), hover flags (t, K), hover animator (H), ripple
                // diameter (u) and radius property are private. Its own touch handling does this
                // step: the child is shown pressed, and a hover ripple grows to 1.2 times the
                // diagonal over 2500 ms.
                materialRippleLayout.onTouchEvent(payload as MotionEvent)
            }
            // Types 24 and 25 make the same call with target and payload swapped: here target is
            // the continuation and payload the dispatcher, in type 25 the reverse.
            24 -> (target as coroutines.CancellableContinuationImpl).resumeUndispatched(payload as CoroutineDispatcher, Unit)
            25 -> (payload as coroutines.CancellableContinuationImpl).resumeUndispatched(target as HandlerDispatcher, Unit)
            26 -> trackWork()
            27 -> {
                // A null callback in the holder means the retrieved font is not delivered.
                val fontCallback = (payload as fonts.FontCallbackHolder).callback as androidx.core.content.res.ResourcesCompat.FontCallback?
                if (fontCallback != null) {
                    fontCallback.onFontRetrieved(target as Typeface)
                }
            }
            28 -> {
                val consumer = payload as androidx.core.util.Consumer<Any?>
                // The target itself is the value handed to the consumer.
                consumer.accept(target)
            }
            else -> {
                // Reached by every taskType not matched above; payload must then be an
                // AppsInfoActivity and target an AppEntry.
                val context = payload as AppsInfoActivity
                // The store is preferred. Otherwise DownloadActivity is started in mode 2, with
                // the app kept in AppRegistry.
                if (StoreUtils.isAmazonInstall(context)) {
                    // Uses request code 7342, the same code used when starting DownloadActivity
                    // below.
                    StoreUtils.openAppStorePage((target as AppEntry).packageName, context, 7342)
                } else {
                    try {
                        val entry = target as AppEntry
                        AppRegistry.currentApp = entry
                        AppRegistry.state = 2
                        val intent = Intent(context, DownloadActivity::class.java)
                        context.startActivityForResult(intent, 7342)
                    } catch (e: Exception) {
                        // A failure is sent to crash telemetry and otherwise ignored, so the
                        // current screen stays as it is.
                        AppTelemetry.reportCrash(e, "MH_sTM_e")
                    }
                }
            }
        }
    }

    /**
     * Only task type 0 gets a custom description, which names the TriggerAndUpdateCallback target.
     */
    override fun toString(): String {
        when (this.taskType) {
            0 -> {
                val helper = app.util.ValueTriple(DispatchTask::class.java.simpleName)
                // Appends a new ValueHolder after the helper's current last element and makes it
                // the last; the callback is stored in it before the description string is built.
                val holder = ValueHolder(4)
                (helper.last as ValueHolder).next = holder
                helper.last = holder
                holder.value = target as TriggerAndUpdateCallback
                return helper.toString()
            }
            else -> return super.toString()
        }
    }
}
