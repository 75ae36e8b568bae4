package app.download

import au.com.evnelia.asta.app.R
import au.com.evnelia.common.updater.activity.DownloadActivity

import startup.DownloadResult
import app.startup.UpdateCheckResult

import app.ui.AppTelemetry

import app.ui2.ResultCallback

import com.google.firebase.sessions.g0_2

import runtime.HostPlatform

import util.Timeouts

import java.util.concurrent.TimeUnit

import core.RequestBuilder

import okhttp3.internal.connection.e_2
import okhttp3.internal.connection.h_2
import okhttp3.p_2
import okhttp3.t_2
import okhttp3.u_2

class DownloadCallback(
        private val activity: DownloadActivity,
        private val responseKind: Int)
    : ResultCallback {

    override fun onResult(result: Any?) {
        when(responseKind) {
            UPDATE_INFO_REQ -> {
                DownloadActivity.handleResult(activity, result as Boolean?)
            }

            VERSION_CHECK -> {
                val versionResult = result as UpdateCheckResult?
                if (activity.cancelled) {
                    activity.showToast(R.string.str_toast_oops, R.string.str_toast_user_cancel)
                    activity.finishDownload()
                } else {
                    val failureCause = versionResult!!.error
                    if (failureCause != null) {
                        //log exception
                        AppTelemetry.reportCrash(failureCause, "DA_hPR_v")
                        activity.showToast(R.string.str_toast_oops, R.string.str_toast_dload_info_failed)
                        activity.finishDownload()
                    } else {
                        val v_info = versionResult.versionInfo
                        download(v_info.url, v_info.versionName) //trigger download
                    }
                }
            }

            else -> {
                result as DownloadResult
                activity.runOnUiThread(DownloadProgressRunnable(activity, 0, 0L, 0L))
            }
        }
    }

    private fun download(downloadURL: String, newVersion: String) {

        val apk = "$newVersion.apk"

        val request = DownloadCallback2(activity, DOWNLOAD_REQ)
        val activityResponder = DownloadCallback(activity, DOWNLOAD_RES)

        val builder = t_2()
        val unit = TimeUnit.SECONDS
        builder.r = Timeouts.toMillis(20L, unit)
        builder.s = Timeouts.toMillis(20L, unit)
        builder.t = Timeouts.toMillis(20L, unit)
        builder.f = true
        val client = u_2(builder)

        val requestBuilder = RequestBuilder(16)
        requestBuilder.url(downloadURL)
        val httpRequest = requestBuilder.build()
        val call2 = h_2(client, httpRequest)

        val asyncTask = g0_2(request, activity, apk, call2, activityResponder, 1)

        // enqueue the call on the client's dispatcher
        if (!call2.t.compareAndSet(false, true)) {
            throw IllegalStateException("Already Executed")
        }
        call2.u = HostPlatform.instance.callStackTrace()
        val dispatcher = client.c
        val asyncCall = e_2(call2, asyncTask)
        synchronized(dispatcher) {
            dispatcher.b.add(asyncCall)
            val host = (httpRequest.q as p_2).d
            // look for a running, then a ready call to the same host
            var existing: e_2? = null
            for (running in dispatcher.c) {
                val other = running as e_2
                if ((other.r.q.q as p_2).d == host) {
                    existing = other
                    break
                }
            }
            if (existing == null) {
                for (ready in dispatcher.b) {
                    val other = ready as e_2
                    if ((other.r.q.q as p_2).d == host) {
                        existing = other
                        break
                    }
                }
            }
            if (existing != null) {
                asyncCall.q = existing.q
            }
        }
        dispatcher.d()
        activity.downloadCall = call2
    }

    companion object {
        const val UPDATE_INFO_REQ = 0
        const val DOWNLOAD_REQ = 1
        const val DOWNLOAD_RES = 2
        const val VERSION_CHECK = 1
    }
}
