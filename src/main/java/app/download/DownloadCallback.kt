/*
 * Routes an asynchronous result to a DownloadActivity according to the response kind fixed at
 * construction. An update-info result goes to the activity's static handler, and a version-check
 * result either ends the flow with a toast or starts the APK download. Any other kind is treated
 * as download progress and posted to the UI thread. Starting a download builds an OkHttp client
 * and request, stores the call on the activity, and enqueues it with an ApkResponseCallback that
 * is given two more callbacks.
 */
package app.download

import au.com.evnelia.asta.app.R
import au.com.evnelia.common.updater.activity.DownloadActivity

import startup.DownloadResult
import app.startup.UpdateCheckResult

import app.ui.AppTelemetry

import app.ui.ResultCallback

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.Request

class DownloadCallback(
        private val activity: DownloadActivity,
        private val responseKind: Int)
    : ResultCallback {

    override fun onResult(result: Any?) {
        // Because VERSION_CHECK and DOWNLOAD_REQ are both 1, the second branch handles either
        // kind; 0 takes the first branch, and anything else, such as DOWNLOAD_RES (2), goes to the
        // else branch.
        when(responseKind) {
            UPDATE_INFO_REQ -> {
                DownloadActivity.handleResult(activity, result as Boolean?)
            }

            VERSION_CHECK -> {
                val versionResult = result as UpdateCheckResult?
                if (activity.userCancelled) {
                    activity.showToast(R.string.str_toast_oops, R.string.str_toast_user_cancel)
                    activity.finishDownload()
                } else {
                    // A user cancel is checked before the result is used; after that, a null
                    // result throws here.
                    val failureCause = versionResult!!.error
                    if (failureCause != null) {
                        //log exception
                        AppTelemetry.reportCrash(failureCause, "DA_hPR_v")
                        activity.showToast(R.string.str_toast_oops, R.string.str_toast_dload_info_failed)
                        activity.finishDownload()
                    } else {
                        val versionInfo = versionResult.versionInfo
                        download(versionInfo.url, versionInfo.versionName) //trigger download
                    }
                }
            }

            else -> {
                // The cast both checks the type and smart-casts result, so a non-DownloadResult
                // throws ClassCastException.
                result as DownloadResult
                activity.runOnUiThread(DownloadProgressRunnable(activity, result.state, result.downloaded, result.total))
            }
        }
    }

    private fun download(downloadURL: String, newVersion: String) {

        // The file name is the version name plus ".apk"; for example "2.1.0" gives "2.1.0.apk".
        val apk = "$newVersion.apk"

        val fileCallback = DownloadCallback2(activity, DOWNLOAD_REQ)
        // The DOWNLOAD_RES kind (2) sends this responder's results to the else branch above, where
        // they are read as DownloadResult progress.
        val activityResponder = DownloadCallback(activity, DOWNLOAD_RES)

        val builder = OkHttpClient.Builder()
        val unit = TimeUnit.SECONDS
        // Each download builds a fresh client with 20-second connect, read and write limits and
        // retries on connection failure.
        builder.connectTimeout(20L, unit)
        builder.readTimeout(20L, unit)
        builder.writeTimeout(20L, unit)
        builder.retryOnConnectionFailure(true)
        val client = builder.build()

        val requestBuilder = Request.Builder()
        requestBuilder.url(downloadURL)
        val httpRequest = requestBuilder.build()
        val call = client.newCall(httpRequest)

        val asyncTask = ApkResponseCallback(fileCallback, activity, apk, call, activityResponder, 1)

        // the call is stored before the enqueue, so a cancel can reach it at once
        activity.downloadCall = call
        // enqueue the call on the client's dispatcher
        call.enqueue(asyncTask)
    }

    companion object {
        const val UPDATE_INFO_REQ = 0
        const val DOWNLOAD_REQ = 1
        const val DOWNLOAD_RES = 2
        const val VERSION_CHECK = 1
    }
}
