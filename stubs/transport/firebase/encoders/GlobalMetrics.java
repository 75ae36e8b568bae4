// Stand-in for datatransport's GlobalMetrics.
package transport.firebase.encoders;

public final class GlobalMetrics {
    public StorageMetrics storageMetrics;
}
