// Stand-in for DataStore's State (R8-renamed; DataStore is not served): a is its version.
package androidx.datastore.core;

public abstract class v_2 {
    public final int a;

    protected v_2(int a) {
        this.a = a;
    }
}
