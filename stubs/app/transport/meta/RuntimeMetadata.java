// Stand-in for a datatransport internal: EventStore.
package app.transport.meta;

public interface RuntimeMetadata {
}
