// Stand-in for DataStore's Data state: a value read at a version.
package androidx.datastore.core;

public final class c_2 extends v_2 {
    public c_2(int version) {
        super(version);
    }
}
