package app.callbacks;

import app.ui.GuardedCallback;

import au.com.evnelia.asta.app.ChartActivity;

public final class ChartUiTask implements Runnable {
  public final int mode;

  public final ChartActivity activity;
  public final GuardedCallback state;

  public ChartUiTask(ChartActivity activity, GuardedCallback state, int mode) {
    this.mode = mode;
    this.activity = activity;
    this.state = state;
  }

  @Override public final void run() {
    // Every mode does the same thing: clear the callback's success flag, then post it to the UI
    // thread, so the flag is already cleared when it runs.
    switch (mode) {
    case 0: {
      state.success = Boolean.FALSE;
      activity.runOnUiThread(state);
      break;
    }
    default: {
      state.success = Boolean.FALSE;
      activity.runOnUiThread(state);
      break;
    }
    }
  }
}
