// Stand-in for an androidx internal: Context.registerReceiver with flags (API 33 and up).
package compat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

public final class ReceiverCompat33 {
    public static Intent registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter, String permission, Handler handler, int flags) {
        return context.registerReceiver(receiver, filter, permission, handler, flags);
    }
}
