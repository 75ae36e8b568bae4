/*
 * Confirms a map pick by returning latitude and longitude to the launching activity as an OK
 * result, then closes the map screen.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import au.com.evnelia.asta.app.MapActivity;

public final class MapConfirmClickListener implements View.OnClickListener {
  public final int mode;
  public final MapActivity activity;

  public MapConfirmClickListener(MapActivity activity, int mode) {
    this.mode = mode;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    // Mode 0 returns the activity's current coordinates; other modes return the selected ones. The
    // keys match those the caller sent.
    switch (mode) {
    case 0: {
      double latitude = activity.latitude;
      double longitude = activity.longitude;
      Intent intent = new Intent();
      intent.putExtra("rq_p_lt", latitude);
      intent.putExtra("rq_p_lg", longitude);
      // The result must be set before finish() so the caller receives these extras. Latitude goes
      // under "rq_p_lt" and longitude under "rq_p_lg", the same keys PickerClickListener sends.
      activity.setResult(Activity.RESULT_OK, intent);
      activity.finish();
      break;
    }
    default: {
      double latitude = activity.selectedLatitude;
      double longitude = activity.selectedLongitude;
      Intent intent = new Intent();
      intent.putExtra("rq_p_lt", latitude);
      intent.putExtra("rq_p_lg", longitude);
      activity.setResult(Activity.RESULT_OK, intent);
      activity.finish();
    }
    }
  }
}
