// Stand-in for javax.inject.Provider: supplies an instance.
package provider;

public interface InstanceProvider {
    Object get();
}
