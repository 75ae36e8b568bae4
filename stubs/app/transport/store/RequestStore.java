// Stand-in for a renamed datatransport internal: BackendRegistry.
package app.transport.store;

public interface RequestStore {
}
