// Stand-in for Material's CancelableFontCallback.ApplyFont: applyTypeface = apply.
package app.typeface;

import android.graphics.Typeface;

public interface TypefaceCallback {
    void applyTypeface(Typeface typeface);
}
