package app.callbacks;

import au.com.evnelia.asta.app.TimingActivity;

import astrology.Planet;

public final class TimingLayoutTask implements Runnable {
    public final int mode;
    public final TimingActivity activity;
    
    public TimingLayoutTask(TimingActivity activity, int mode){
        this.mode = mode;
        this.activity = activity;
    }
    
    @Override
    public void run() {
        // Mode 0 calls c(0, true) on the fab and every other mode calls j(); both then ask for a
        // new layout pass.
        switch (mode){
            case 0:
                Planet defaultMode = TimingActivity.defaultMode;
                activity.getFab().c(0, true);
                activity.getFab().requestLayout();
                break;
            default:
                defaultMode = TimingActivity.defaultMode;
                activity.getFab().j();
                activity.getFab().requestLayout();
        }
    }
}
