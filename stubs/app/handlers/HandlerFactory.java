// Stand-in for androidx.core's HandlerCompat: handlers whose messages are asynchronous.
package app.handlers;

import android.os.Handler;
import android.os.Looper;

public final class HandlerFactory {
    public static Handler createAsync(Looper looper) {
        // Unlike HandlerCompat, which falls back below API 28, this calls Handler.createAsync,
        // which exists only from API 28.
        return Handler.createAsync(looper);
    }
}
