// Stand-in for a datatransport internal: WorkScheduler.
package app.transport.sink;

public interface EventSink {
}
