/*
 * Parses a coordinate field after each edit and passes the value to the input activity: mode 0 as
 * latitude, any other mode as longitude.
 */
package app.callbacks;

import android.text.Editable;
import android.text.TextWatcher;

import au.com.evnelia.asta.app.InputActivity;

public final class AmountTextWatcher implements TextWatcher {
  public final int mode;
  public final InputActivity activity;

  /**
   * Set while a value is being applied, so a nested afterTextChanged (for example, if the setter
   * rewrites this same field) returns without parsing again.
   */
  public boolean updating;

  public AmountTextWatcher(InputActivity activity, int mode) {
    this.mode = mode;
    this.activity = activity;
    this.updating = false;
  }

  @Override public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override public final void onTextChanged(CharSequence s, int start, int before, int count) {
  }

  @Override public final void afterTextChanged(Editable s) {
    switch (mode) {
    case 0: {
      if (!updating) {
        updating = true;
        String text = s.toString();
        double value = 0.0;
        // An empty field sets nothing. Text that does not parse, such as a lone "-" or ".", is
        // passed on as Double.MAX_VALUE, while "12.5" passes 12.5.
        if (!text.isEmpty()) {
          try {
            value = Double.parseDouble(text);
          } catch (Exception e) { value = Double.MAX_VALUE; }
          activity.setLatitude(value);
        }
        updating = false;
      }
      break;
    }
    // Same steps as mode 0, routed to setLongitude.
    default: {
      if (!updating) {
        updating = true;
        String text = s.toString();
        double value = 0.0;
        if (!text.isEmpty()) {
          try {
            value = Double.parseDouble(text);
          } catch (Exception e) { value = Double.MAX_VALUE; }
          activity.setLongitude(value);
        }
        updating = false;
      }
    }
    }
  }

  private void notifyChangeStart(int id, int result, int ret, CharSequence intent) {

  }
  private void notifyChangeEnd(int id, int result, int ret, CharSequence intent) {

  }
  private void notifyChangeCount(int id, int result, int ret, CharSequence intent) {

  }
  private void notifyChangeDelta(int id, int result, int ret, CharSequence intent) {

  }
}
