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
        // Mode 0 makes the fab visible and every other mode shows it; both then ask for a
        // new layout pass.
        switch (mode){
            case 0:
                Planet defaultMode = TimingActivity.defaultPlanet;
                activity.getFab().internalSetVisibility(0, true);
                activity.getFab().requestLayout();
                break;
            default:
                defaultMode = TimingActivity.defaultPlanet;
                activity.getFab().show();
                activity.getFab().requestLayout();
        }
    }
}
