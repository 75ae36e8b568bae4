// Stand-in for a firebase-encoders-proto internal: a protobuf field tag (Protobuf implementation).
package p7;

public final class a_2 {
    public final int tag;

    public a_2(int tag) {
        this.tag = tag;
    }
}
