// Stand-in for androidx.savedstate's SavedStateRegistry.SavedStateProvider: gives the state to save.
package app.savedstate;

import android.os.Bundle;

public interface StateProvider {
    Bundle saveState();
}
