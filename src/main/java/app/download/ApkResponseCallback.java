/*
 * Streams an HTTP response body into a file under the activity's external files folder and reports
 * through two ResultCallback instances: onProgress after every chunk, onDone once at the end.
 * onResponse sends every IOException, including a non-success status, to onFailure. onDone
 * therefore gets either AppRegistry.NONE or a FileSetting for the written file, never both.
 */
package app.download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import au.com.evnelia.common.updater.activity.DownloadActivity;

import app.startup.AppRegistry;
import app.startup.FileSetting;
import app.ui.ResultCallback;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import startup.DownloadResult;

/**
 * The APK download's OkHttp callback: writes the body to the named file in the app's external
 * files folder, telling onProgress of each chunk, then onDone of the FileSetting (NONE on failure).
 */
public final class ApkResponseCallback implements Callback {
    private final ResultCallback onDone;
    private final DownloadActivity activity;
    private final String fileName;
    private final ResultCallback onProgress;
    /** As a Firebase component container: the registered instances of each type. */
    public final Map<Class<?>, Set<Object>> components = new HashMap<>();

    public ApkResponseCallback(ResultCallback onDone, DownloadActivity activity, String fileName, Call call,
                ResultCallback onProgress, int mode) {
        this.onDone = onDone;
        this.activity = activity;
        this.fileName = fileName;
        this.onProgress = onProgress;
    }

    /** As a Firebase component container: every registered instance of the type (setOf). */
    public Set<Object> setOf(Class<?> type) {
        // An unregistered type yields an empty set rather than null, so callers can iterate
        // without checking.
        return components.getOrDefault(type, Collections.emptySet());
    }

    @Override
    public void onFailure(Call call, IOException e) {
        onDone.onResult(AppRegistry.NONE);
    }

    @Override
    public void onResponse(Call call, Response response) {
        File file = new File(activity.getExternalFilesDir(null), fileName);
        try (ResponseBody body = response.body(); InputStream in = body.byteStream();
             OutputStream out = new FileOutputStream(file)) {
            if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
            // OkHttp's contentLength is -1 when the server sent no length, and the first
            // DownloadResult argument then becomes -1 instead of 0. A read may return fewer bytes
            // than the buffer, so done grows by each read's count, for example 8192, then 16384,
            // then 20000 for a 20000-byte body.
            long total = body.contentLength(), done = 0;
            byte[] buffer = new byte[8192];
            for (int read; (read = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, read);
                done += read;
                onProgress.onResult(new DownloadResult(total < 0 ? -1 : 0, done, total));
            }
        } catch (IOException e) {
            onFailure(call, e);
            return;
        }
        // Reached only after the loop ends without error, since the catch returns. By then
        // try-with-resources has closed the file, so its contents are complete.
        onDone.onResult(new FileSetting(true, file));
    }
}
