// Stand-in for DataStore's Data state: a value read at a version.
package androidx.datastore.core;

public final class Data extends State {
    public Data(int version) {
        super(version);
    }
}
