// Stand-in for firebase-components' LazySet: values is null until built; providers wait in pendingProviders.
package components;

import java.util.HashSet;
import java.util.Set;

import app.inject.ValueProvider;

public class ProviderSet {
    public Set<Object> values;
    public final Set<ValueProvider> pendingProviders = new HashSet<>();
}
