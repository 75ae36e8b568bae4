// Stand-in for androidx.savedstate's SavedStateRegistry: the providers whose state is saved, by key.
package app.savedstate;

import java.util.LinkedHashMap;
import java.util.Map;

public class StateRegistry {
    public final Map<String, StateProvider> providers = new LinkedHashMap<>();

    public void register(String key, StateProvider provider) {
        // A repeated key replaces the provider here, while SavedStateRegistry throws
        // IllegalArgumentException.
        providers.put(key, provider);
    }
}
