// Stand-in for a datatransport internal: SynchronizationGuard.
package app.transport.time;

public interface TimeClock {
}
