// Stand-in for androidx.constraintlayout's MotionInterpolator: an interpolator that also reports its velocity.
package interpolator;

import android.view.animation.Interpolator;

public abstract class MotionCurve implements Interpolator {
    /** Velocity at the last interpolated point. */
    public abstract float getValue();
}
