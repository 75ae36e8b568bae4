/*
 * Reports a failed result in every mode: both branches mark the guarded callback as unsuccessful
 * and post it to the activity's UI thread, where it then runs with that flag.
 */
package app.callbacks;

import app.ui.GuardedCallback;

import au.com.evnelia.asta.app.AstaActivity;

public final class ActivityResultTask implements Runnable {
    
    public final int mode;
    public final AstaActivity activity;
    public final GuardedCallback task;
    
    public ActivityResultTask(AstaActivity activity, GuardedCallback task, int mode){
        this.mode = mode;
        this.activity = activity;
        this.task = task;
    }
    
    @Override
    public void run() {
        switch (mode){
            case 0:
                activity.getClass();
                // The flag is written before posting, so the callback already sees FALSE when the
                // UI thread runs it.
                task.success = Boolean.FALSE;
                activity.runOnUiThread(task);
                break;
            default:
                activity.getClass();
                task.success = Boolean.FALSE;
                activity.runOnUiThread(task);
        }
    }
}
