/*
 * Sizes a text view's start and end compound drawables to a square matching its text size, once,
 * on the first layout change after the listener is registered. The listener removes itself at the
 * end of the callback, so later layouts leave the bounds alone. Either drawable may be null and is
 * then skipped.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

public final class CompoundDrawableScaler implements View.OnLayoutChangeListener {

	public final TextView textView;
	public final Drawable startDrawable;
	public final Drawable endDrawable;

	public CompoundDrawableScaler(TextView textView, Drawable startDrawable, Drawable endDrawable) {
		this.textView = textView;
		this.startDrawable = startDrawable;
		this.endDrawable = endDrawable;
	}

	@Override public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
		float textSize = textView.getTextSize();
		// Truncates the pixel text size to a whole edge length, e.g. 42.7 px gives 42 by 42
		// bounds.
		int textHeight = (int) (1d * textSize);
		if (startDrawable != null) {
			startDrawable.setBounds(0, 0, textHeight, textHeight);
		}
		if (endDrawable != null) {
			endDrawable.setBounds(0, 0, textHeight, textHeight);
		}
		// setCompoundDrawables uses the bounds already on the drawables, so the bounds must be set
		// before this call.
		textView.setCompoundDrawables(startDrawable, null, endDrawable, null);
		textView.removeOnLayoutChangeListener(this);
	}

}
