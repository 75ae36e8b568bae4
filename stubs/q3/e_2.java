// Stand-in for a datatransport internal: StorageMetrics (current and maximum cache size).
package q3;

public final class e_2 {
    public long a;
    public long b;
}
