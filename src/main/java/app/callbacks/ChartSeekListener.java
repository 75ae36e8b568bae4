/*
 * Selects the chart house chosen on a seek bar, using the bar's progress directly as the house
 * index.
 */
package app.callbacks;

import android.widget.SeekBar;

import au.com.evnelia.asta.app.ChartActivity;

public final class ChartSeekListener implements SeekBar.OnSeekBarChangeListener {
  public final ChartActivity chartActivity;

  public ChartSeekListener(ChartActivity chartActivity) { this.chartActivity = chartActivity; }

  @Override public final void onStartTrackingTouch(SeekBar seek) {}

  @Override
  public final void onProgressChanged(SeekBar seek, int progress, boolean fromUser) {
    // Only user drags that change the house reach selectHouse, so progress set from code causes no
    // reselection.
    if (fromUser
        && chartActivity.selectedHouse != progress) chartActivity.selectHouse(progress);
  }

  @Override public final void onStopTrackingTouch(SeekBar seek) {}
}
