// Stand-in for Material's CancelableFontCallback.ApplyFont: m = apply(typeface).
package b6;

import android.graphics.Typeface;

public interface a_2 {
    void m(Typeface typeface);
}
