// Stand-in for a datatransport internal: TimeWindow (start and end ms).
package q3;

public final class f_2 {
    public long a;
    public long b;
}
