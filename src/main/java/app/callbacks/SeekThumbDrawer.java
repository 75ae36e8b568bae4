/*
 * Builds the chart seek bar's thumb once the host view has been measured. The seek_thumb drawable
 * is rendered into a square bitmap as wide as the view and set as the thumb. The listener removes
 * itself after the first pass, so this runs once.
 */
package app.callbacks;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.AppCompatSeekBar;

import au.com.evnelia.asta.app.ChartActivity;
import au.com.evnelia.asta.app.R;

import java.util.Objects;

public final class SeekThumbDrawer implements ViewTreeObserver.OnPreDrawListener {
  public final ChartActivity chartActivity;
  public final View view;
  public final AppCompatSeekBar seekBar;

  public SeekThumbDrawer(ChartActivity chartActivity, View view, AppCompatSeekBar seekBar) {
    this.chartActivity = chartActivity;
    this.view = view;
    this.seekBar = seekBar;
  }

  @Override
  public final boolean onPreDraw() {
    Resources resources = chartActivity.getResources();
    Drawable drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(chartActivity.getApplicationContext(), R.drawable.seek_thumb);
    Objects.requireNonNull(drawable);
    int canvasWidth = view.getWidth();
    // Half the width on each side lets the thumb centre reach both ends without clipping. A view
    // 80 px wide gives an 80 by 80 bitmap and 40 px of padding on each side. A width of 0 makes
    // createBitmap throw.
    int xPadding = canvasWidth/2;
    // create a bitmap
    Bitmap bitmap = Bitmap.createBitmap(canvasWidth,
        canvasWidth,
        Bitmap.Config.ARGB_8888
    );
    // create a canvas to draw onto the bitmap
    Canvas canvas = new Canvas(bitmap);
    // draw the thumb drawable on the canvas
    drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
    drawable.draw(canvas);
    // create a drawable from the bitmap
    BitmapDrawable bitmapDrawable = new BitmapDrawable(resources, bitmap);
    bitmapDrawable.setBounds(0, 0,
        bitmapDrawable.getIntrinsicWidth(),
        bitmapDrawable.getIntrinsicHeight());
    seekBar.setThumb(bitmapDrawable);
    seekBar.setPadding(xPadding, 0, xPadding, 0);
    seekBar.getViewTreeObserver()
        .removeOnPreDrawListener(this);
    // Returning true lets this frame draw.
    return true;
  }
}
