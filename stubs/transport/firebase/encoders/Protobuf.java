// Stand-in for firebase-encoders-proto's Protobuf field annotation (its class keys the tag).
package transport.firebase.encoders;

/**
 * No members here, while the real annotation declares a tag and an int encoding.
 */
public @interface Protobuf {
}
