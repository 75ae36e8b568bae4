// Stand-in for DataStore's State (DataStore is not served): version is the state's version.
package androidx.datastore.core;

public abstract class State {
    public final int version;

    protected State(int version) {
        this.version = version;
    }
}
