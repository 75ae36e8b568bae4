// Stand-in for the Dagger factory that ScopedProvider wraps (javax.inject.Provider, R8-renamed): makes an instance.
package app.inject;

public interface InstanceFactory {
    Object get();
}
