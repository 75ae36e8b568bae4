// Stand-in for DataStore's Final state: the store is closed.
package androidx.datastore.core;

public final class Final extends State {
    public Final(int version) {
        super(version);
    }
}
