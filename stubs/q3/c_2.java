// Stand-in for a datatransport internal: LogEventDropped (count and reason).
package q3;

public final class c_2 {
    public long a;
    public Object b;
}
