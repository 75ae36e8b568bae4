// Stand-in for datatransport's EncodedPayload (no datatransport AAR in this build): an encoded event body.
package transport.firebase.encoders;

/**
 * Empty here, while the real payload holds an encoding and bytes.
 */
public final class EncodedPayload {
}
