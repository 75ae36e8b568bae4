/*
 * Checks that a GhostView's visibility drives its original view. Showing the ghost hides the
 * original, and hiding the ghost shows it again. The test links the two by setting the ghost as
 * the original's R.id.ghost_view tag.
 */
package app.ghostview;

import static org.junit.Assert.assertEquals;

import android.view.View;

import au.com.evnelia.asta.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GhostViewTest {

    @Test
    public void theOriginalIsHiddenWhileItsGhostShows() {
        View original = new View(RuntimeEnvironment.getApplication());
        GhostView ghost = new GhostView(original);
        original.setTag(R.id.ghost_view, ghost);
        ghost.setVisibility(View.VISIBLE);
        assertEquals(View.INVISIBLE, original.getVisibility());
        ghost.setVisibility(View.GONE);
        assertEquals(View.VISIBLE, original.getVisibility());
    }
}
