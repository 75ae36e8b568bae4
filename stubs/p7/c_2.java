// Stand-in for a firebase-encoders-proto internal: the Protobuf field annotation (its class keys the tag).
package p7;

public @interface c_2 {
}
