// Stand-in for javax.inject.Provider (R8-renamed): supplies an instance.
package provider;

public interface InstanceProvider {
    Object get();
}
