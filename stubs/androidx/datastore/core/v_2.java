// Stand-in for DataStore's State (DataStore is not served): a is its version.
package androidx.datastore.core;

public abstract class v_2 {
    public final int a;

    protected v_2(int a) {
        this.a = a;
    }
}
