// Stand-in for a renamed datatransport internal: SynchronizationGuard.
package app.transport.time;

public interface TimeClock {
}
