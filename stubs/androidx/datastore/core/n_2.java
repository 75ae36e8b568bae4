// Stand-in for DataStore's Final state: the store is closed.
package androidx.datastore.core;

public final class n_2 extends v_2 {
    public n_2(int version) {
        super(version);
    }
}
