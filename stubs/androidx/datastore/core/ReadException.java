// Stand-in for DataStore's ReadException state: reading failed.
package androidx.datastore.core;

public final class ReadException extends State {
    public ReadException(int version) {
        super(version);
    }
}
