package app.callbacks;

import android.content.DialogInterface;

import astrology.Planet;

import au.com.evnelia.asta.app.TimingActivity;

public final class TimingDismissListener implements DialogInterface.OnDismissListener {

    public final TimingClickListener holder;

    public TimingDismissListener(TimingClickListener clickListener) {
        super();
        holder = clickListener;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {

        TimingClickListener sclk = this.holder;

        {
            Planet planet = TimingActivity.defaultPlanet;
            TimingActivity activity = sclk.activity;
            // After the picker closes, by any button or by cancel, mode 1 layout work runs on the
            // FAB's queue two seconds later.
            activity.getFab().postDelayed(new TimingLayoutTask(activity, 1), 2000L);
        }
    }
}
