// Stand-in for the Dagger factory that ScopedProvider wraps (javax.inject.Provider): makes an instance.
package app.inject;

public interface InstanceFactory {
    Object get();
}
