// Stand-in for the measurement network callback (zzgb): onProgressUpdate = onResponse(name, status, error, body, headers).
package app.task;

import java.io.IOException;
import java.util.Map;

public interface NetworkResponseCallback {
    void onProgressUpdate(String name, int status, IOException error, byte[] body, Map<?, ?> headers);
}
