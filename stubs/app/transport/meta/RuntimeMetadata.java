// Stand-in for a renamed datatransport internal: EventStore.
package app.transport.meta;

public interface RuntimeMetadata {
}
