/*
 * Reading a static field makes the JVM initialize its class if that has not happened yet. Mode 0
 * does this for ChartActivity, mode 1 for TimingActivity, and other modes do nothing.
 */
package app.callbacks;

import au.com.evnelia.asta.app.ChartActivity;
import au.com.evnelia.asta.app.TimingActivity;

import astrology.Planet;

import java.util.HashMap;

public final class StaticInitTask implements Runnable {
    public final int mode;
    public StaticInitTask(int mode){
        this.mode = mode;
    }
    @Override
    public void run() {
        switch (mode){
            case 0:
                HashMap map = ChartActivity.astaHouseViews;
                break;
            case 1:
                Planet defaultMode = TimingActivity.defaultPlanet;
                break;
            default:
        }
    }
}
