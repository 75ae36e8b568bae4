package app.inject;

import provider.InstanceProvider;

/**
 * Creates one instance lazily with double-checked locking. The factory is dropped after the first
 * get, so it never runs twice.
 */
public final class ScopedProvider implements InstanceProvider {

  public static final Object UNINITIALIZED = new Object();

  public volatile Object instance;

  public volatile InstanceFactory factory;

  public static InstanceProvider wrap(InstanceFactory factory) {
    // A provider that is already scoped is returned as it is, so it is never wrapped twice.
    if ((Object) factory instanceof ScopedProvider) {
      return (InstanceProvider) factory;
    }

    final ScopedProvider delegate = new ScopedProvider();
    // A sentinel is used instead of null, so a factory that returns null is cached as well.
    delegate.instance = UNINITIALIZED;
    delegate.factory = factory;
    return delegate;
  }

  @Override
  @SuppressWarnings("unchecked")
  public Object get() {
    // A local variable is used here to avoid a second volatile read.
    // This only matters when it's already initialized.
    Object result = instance;
    if (result == UNINITIALIZED) {
      synchronized (this) {
        result = instance;
        if (result == UNINITIALIZED) {
          result = factory.get();

          // The factory may have set the instance through a recursive call; it must agree.
          Object currentInstance = instance;
          if (currentInstance != UNINITIALIZED && currentInstance != result) {
            throw new IllegalStateException(
                "Scoped provider was invoked recursively returning different results: "
                    + currentInstance
                    + " & "
                    + result
                    + ". This is likely due to a circular dependency.");
          }

          instance = result;
          // The factory is cleared only after instance is written; readers that see a set instance
          // never touch the factory.
          factory = null;
        }
      }
    }
    return result;
  }
}
