/*
 * Sets a view's minimum height to a fraction of the display height and asks for a new layout.
 */
package app.ui;

import android.app.Activity;
import android.view.View;

public final class MinHeightRunnable implements Runnable {

	public final View view;
	public final Activity activity;
	public final double heightRatio;

	public MinHeightRunnable(View view, Activity activity, double heightRatio) {
		this.view = view;
		this.activity = activity;
		this.heightRatio = heightRatio;
	}

	@Override public final void run() {
		// E.g. a 1920 px tall display with ratio 0.4 gives 768; the cast drops any fraction.
		int minHeight = (int) (activity.getResources().getDisplayMetrics().heightPixels * heightRatio);
		view.setMinimumHeight(minHeight);
		view.requestLayout();
	}

}
