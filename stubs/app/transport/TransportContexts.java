// Stand-in for a datatransport internal: TransportContext.builder().
package app.transport;

import app.shared.ChartInput;

public final class TransportContexts {
    public static ChartInput newBuilder() {
        return new ChartInput();
    }
}
