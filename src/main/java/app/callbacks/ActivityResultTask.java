package app.callbacks;

import app.ui2.GuardedCallback;
import astrology.Planet;

import au.com.evnelia.asta.app.AstaActivity;

import java.util.List;

public final class ActivityResultTask implements Runnable {
    
    public final int mode;
    public final AstaActivity activity;
    public final GuardedCallback task;
    
    public ActivityResultTask(AstaActivity a, GuardedCallback task, int mode){
        this.mode = mode;
        activity = a;
        this.task = task;
    }
    
    /**
     * Both modes do the same thing: the task is posted to the UI thread with success set to FALSE.
     */
    @Override
    public void run() {
        final GuardedCallback task = this.task;
        AstaActivity activity;
        switch (mode){
            case 0:
                activity = this.activity;
                List<Planet> planets = AstaActivity.planets;
                // getClass() throws NullPointerException here if the activity is null, before
                // anything is posted.
                activity.getClass();
                task.success = Boolean.FALSE;
                activity.runOnUiThread(task);
                break;
            default:
                activity = this.activity;
                planets = AstaActivity.planets;
                activity.getClass();
                task.success = Boolean.FALSE;
                activity.runOnUiThread(task);
        }
    }
}
