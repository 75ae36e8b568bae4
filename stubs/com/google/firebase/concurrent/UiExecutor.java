// Stand-in for firebase-common's UiExecutor (no Firebase AAR in this build): runs tasks on the main thread.
package com.google.firebase.concurrent;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public enum UiExecutor implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
