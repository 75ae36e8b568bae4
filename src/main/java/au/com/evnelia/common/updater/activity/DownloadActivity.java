/*
 * Drives an app download from a single screen. onCreate registers the install-permission and
 * runtime-permission launchers, whose answers go to installCallback and permissionCallback, then
 * resets the progress view and sets up the UI. A true answer to handleResult starts the version
 * check on a new thread, and a false one shows a cancel toast and closes the screen.
 * cancelDownload marks the cancel, stops any running HTTP call and closes the screen.
 */
package au.com.evnelia.common.updater.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.format.Formatter;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import au.com.evnelia.asta.app.R;

import app.dispatch.DispatchTask;
import app.download.DownloadCallback;
import app.download.DownloadCallback2;
import app.download.DownloadCancelListener;
import app.download.DownloadProgressRunnable;
import app.download.DownloadUiRunnable;
import app.startup.AppRegistry;
import app.ui.UiUtils;

import okhttp3.Call;

/**
 * Downloads and installs AppRegistry.currentApp: asks the permissions, checks its version, then
 * downloads the APK with progress and hands it to the package installer. The button cancels.
 */
public class DownloadActivity extends AppCompatActivity {
    public static int initMarker;

    public final DownloadCallback installCallback = new DownloadCallback(this, DownloadCallback.UPDATE_INFO_REQ);
    public final DownloadCallback2 permissionCallback = new DownloadCallback2(this, 0);
    public ActivityResultLauncher<Intent> settingsLauncher;
    public ActivityResultLauncher<String[]> permissionLauncher;
    /** 4 for a self-update, 2 for another of the maker's apps. */
    public int downloadMode;
    /**
     * Volatile, so a write made on one thread is seen by the other threads that read these fields.
     */
    public volatile boolean userCancelled;
    public volatile Call downloadCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download);
        UiUtils.setupToolbarTitle(this, R.id.compatToolbar);
        // The mode is read once here, so later changes to AppRegistry.state do not affect this
        // screen.
        downloadMode = AppRegistry.state;
        // Launchers are registered in onCreate because registration must happen before the
        // activity is started. Below Android O, installing from unknown sources is not a per-app
        // permission, so the answer there is always true.
        settingsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> installCallback.onResult(Build.VERSION.SDK_INT < Build.VERSION_CODES.O || getPackageManager().canRequestPackageInstalls()));
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),
                result -> permissionCallback.onResult(!result.containsValue(false)));
        findViewById(R.id.id_dload_btn_cancel).setOnClickListener(new DownloadCancelListener(this, 0));
        runOnUiThread(new DownloadProgressRunnable(this, -1, 0L, 0L));
        runOnUiThread(new DownloadUiRunnable(this, 2));
    }

    /** TRUE (ready to download) starts the version check of the current app, FALSE ends the screen. */
    public static void handleResult(DownloadActivity activity, Boolean ready) {
        // A null value for ready counts as false.
        if (Boolean.TRUE.equals(ready)) {
            String key = activity.getString(AppRegistry.currentApp.keyRes);
            new Thread(new DispatchTask(16, key, new DownloadCallback(activity, DownloadCallback.VERSION_CHECK))).start();
        } else {
            activity.showToast(R.string.str_toast_oops, R.string.str_toast_user_cancel);
            activity.finishDownload();
        }
    }

    public static String formatSize(DownloadActivity activity, long bytes) {
        return Formatter.formatFileSize(activity, bytes);
    }

    /** May be called from any thread. */
    public void showToast(int titleRes, int messageRes) {
        runOnUiThread(() -> UiUtils.showToastFromResources(this, titleRes, messageRes, Toast.LENGTH_LONG));
    }

    public void finishDownload() {
        runOnUiThread(this::finish);
    }

    public void cancelDownload() {
        // The flag is set before the call is cancelled, so code reacting to the cancelled call
        // already sees it as true; with no call yet, the screen just closes.
        userCancelled = true;
        if (downloadCall != null) downloadCall.cancel();
        finish();
    }
}
