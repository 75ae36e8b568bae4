/*
 * Dialog cancel listener that, by type, reports a false result to a download callback, schedules
 * the update-cancel toast through an UpdateRunnable, or shows a feedback-cancel toast on an
 * activity.
 */
package app.startup;

import static android.widget.Toast.LENGTH_LONG;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

import au.com.evnelia.asta.app.AstaActivity;
import au.com.evnelia.asta.app.R;

import app.download.DownloadCallback;
import app.download.DownloadCallback2;
import app.ui.UiUtils;

/**
 * One listener serves several dialogs. type fixes what parent must be: 0 DownloadCallback2, 1
 * DownloadCallback, 2 UpdateRunnable, anything else AppCompatActivity. A mismatched pair fails
 * with ClassCastException.
 */
public final class CancelHandler implements DialogInterface.OnCancelListener {
  public final int type;
  public final Object parent;

  public CancelHandler(final Object parent, final int type) {
    this.type = type;
    this.parent = parent;
  }

  @Override
  public void onCancel(final DialogInterface dialog) {
    switch (type) {
      case 1: {
        ((DownloadCallback) parent).onResult(false);
      } break;
      case 2: {
        // The activity comes from the UpdateRunnable that built the dialog; a new runnable of type
        // 2 falls to that class's default branch, which shows the update-cancel toast.
        final AstaActivity activity = ((UpdateRunnable) parent).activity;
        activity.runOnUiThread(new UpdateRunnable(activity, 2));
      } break;
      // Written before case 0, but a switch still matches case 0 first; only other values reach
      // this branch.
      default: {
        UiUtils.showToastFromResources(
            (AppCompatActivity) parent, R.string.str_toast_oops, R.string.str_toast_feedback_cancel, LENGTH_LONG);
      } break;
      case 0:
        ((DownloadCallback2) parent).onResult(false);
        break;
    }
  }
}
