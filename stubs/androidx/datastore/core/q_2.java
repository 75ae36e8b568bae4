// Stand-in for DataStore's ReadException state: reading failed.
package androidx.datastore.core;

public final class q_2 extends v_2 {
    public q_2(int version) {
        super(version);
    }
}
