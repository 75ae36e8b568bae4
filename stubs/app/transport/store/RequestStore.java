// Stand-in for a datatransport internal: BackendRegistry.
package app.transport.store;

public interface RequestStore {
}
