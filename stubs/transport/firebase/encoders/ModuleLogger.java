// Stand-in for a datatransport internal: TransportRuntime, whose name the scheduler's logger takes.
package transport.firebase.encoders;

public final class ModuleLogger {
}
