/*
 * Configures MotionProfile twice, once with two stages and once with three. Each time it asks for
 * a time past the motion's end and checks that getInterpolation gives the end value (6, then 10)
 * and getValue gives zero.
 */
package app.motion;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MotionProfileTest {

    @Test
    public void velocityIsZeroOnceTheMotionHasEnded() {
        MotionProfile profile = new MotionProfile();
        // cruise at 2, then brake: two stages, over by time 4
        profile.configure(2f, 6f, 1f, 10f, 100f);
        assertEquals(6f, profile.getInterpolation(5f), 1e-4f);
        assertEquals(0f, profile.getValue(), 0f);
        // speed up to the cap of 2, cruise, brake: three stages, over by time 6.25
        profile.configure(1f, 10f, 1f, 2f, 1f);
        assertEquals(10f, profile.getInterpolation(7f), 1e-4f);
        assertEquals(0f, profile.getValue(), 0f);
    }
}
