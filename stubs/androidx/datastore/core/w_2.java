// Stand-in for DataStore's UnInitialized state; b is the single instance.
package androidx.datastore.core;

public final class w_2 extends v_2 {
    public static final w_2 b = new w_2();

    private w_2() {
        super(-1);
    }
}
