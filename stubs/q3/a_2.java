// Stand-in for a datatransport internal: ClientMetrics.
package q3;

import java.util.List;

public final class a_2 {
    public f_2 a;
    public List<d_2> b;
    public b_2 c;
    public String d;
}
