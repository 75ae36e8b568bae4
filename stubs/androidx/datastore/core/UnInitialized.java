// Stand-in for DataStore's UnInitialized state; INSTANCE is the single instance.
package androidx.datastore.core;

public final class UnInitialized extends State {
    public static final UnInitialized INSTANCE = new UnInitialized();

    private UnInitialized() {
        super(-1);
    }
}
