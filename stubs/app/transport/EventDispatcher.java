// Stand-in for a datatransport internal: Scheduler.
package app.transport;

public interface EventDispatcher {
}
