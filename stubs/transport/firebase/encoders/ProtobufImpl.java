// Stand-in for firebase-encoders-proto's Protobuf implementation (AtProtobuf.ProtobufImpl): a protobuf field tag.
package transport.firebase.encoders;

/**
 * Only the tag here, while the real one implements Protobuf.
 */
public final class ProtobufImpl {
    public final int tag;

    public ProtobufImpl(int tag) {
        this.tag = tag;
    }
}
