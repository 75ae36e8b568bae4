// Stand-in for a renamed datatransport internal: Scheduler.
package app.transport;

public interface EventDispatcher {
}
