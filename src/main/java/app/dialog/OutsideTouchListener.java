/*
 * Lets a dialog react to touches outside its content. The content bounds are shifted by the left
 * and top insets taken at construction, and a touch inside them is left to the views. A touch
 * outside is copied and passed to the dialog's onTouchEvent, with ACTION_UP turned into
 * ACTION_OUTSIDE. Before API 28, the copy is instead made a down event placed just beyond the
 * window touch slop.
 */
package app.dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class OutsideTouchListener implements View.OnTouchListener {

  public final int insetLeft;

  public final int insetTop;

  public final int touchSlop;

  public final Dialog dialog;

  public OutsideTouchListener(final Dialog dialog, final Rect rect) {
    this.dialog = dialog;
    this.insetLeft = rect.left;
    this.insetTop = rect.top;
    this.touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event) {
    // Leave touches inside the content area to the views
    View content = view.findViewById(android.R.id.content);
    // Only the rect's left and top are used as offsets. With inset 16, content left 0 and width
    // 300, the box spans 16 to 316.
    int left = content.getLeft() + insetLeft;
    int right = left + content.getWidth();
    int top = content.getTop() + insetTop;
    int bottom = top + content.getHeight();
    if (new RectF(
            left,
            top,
            right,
            bottom)
        .contains(event.getX(), event.getY())) {
      return false;
    }

    // Determine event to forward to the dialog
    MotionEvent copy = MotionEvent.obtain(event);

    if (event.getAction() == MotionEvent.ACTION_UP) {
      copy.setAction(MotionEvent.ACTION_OUTSIDE);
    }
    // Before API 28, forward a down event placed just beyond the window touch slop.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
      copy.setAction(MotionEvent.ACTION_DOWN);

      float offset = -touchSlop - 1;
      copy.setLocation(offset, offset);
    }

    view.performClick();
    return dialog.onTouchEvent(copy);
  }
}
