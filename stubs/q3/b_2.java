// Stand-in for a datatransport internal: GlobalMetrics.
package q3;

public final class b_2 {
    public e_2 a;
}
