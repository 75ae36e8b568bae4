// Stand-in for a datatransport internal: EventInternal, the event handed to a transport backend.
package transport.firebase.encoders;

import java.util.HashMap;

public final class TransportEvent {
    public final String transportName;
    public final Integer code;
    public final EncodedPayload encodedPayload;
    public final Long eventMillis;
    public final Long uptimeMillis;
    public final HashMap autoMetadata;
    public final Integer productId;
    public final String pseudonymousId;
    public final byte[] experimentIdsClear;
    public final byte[] experimentIdsEncrypted;

    /**
     * Checks nothing, whereas the real builder rejects missing required fields.
     */
    public TransportEvent(String transportName, Integer code, EncodedPayload encodedPayload, Long eventMillis, Long uptimeMillis,
            HashMap autoMetadata, Integer productId, String pseudonymousId, byte[] experimentIdsClear, byte[] experimentIdsEncrypted) {
        this.transportName = transportName;
        this.code = code;
        this.encodedPayload = encodedPayload;
        this.eventMillis = eventMillis;
        this.uptimeMillis = uptimeMillis;
        this.autoMetadata = autoMetadata;
        this.productId = productId;
        this.pseudonymousId = pseudonymousId;
        this.experimentIdsClear = experimentIdsClear;
        this.experimentIdsEncrypted = experimentIdsEncrypted;
    }
}
