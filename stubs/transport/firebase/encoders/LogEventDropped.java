// Stand-in for datatransport's LogEventDropped (count and reason).
package transport.firebase.encoders;

public final class LogEventDropped {
    public long eventsDroppedCount;
    public Object reason;
}
