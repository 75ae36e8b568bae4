// Stand-in for a datatransport internal: LogSourceMetrics.
package q3;

import java.util.List;

public final class d_2 {
    public String a;
    public List<c_2> b;
}
