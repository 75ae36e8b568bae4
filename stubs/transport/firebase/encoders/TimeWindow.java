// Stand-in for datatransport's TimeWindow (start and end ms).
package transport.firebase.encoders;

public final class TimeWindow {
    public long startMs;
    public long endMs;
}
