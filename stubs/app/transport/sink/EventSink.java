// Stand-in for a renamed datatransport internal: WorkScheduler.
package app.transport.sink;

public interface EventSink {
}
