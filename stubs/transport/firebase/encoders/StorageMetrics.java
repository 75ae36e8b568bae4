// Stand-in for datatransport's StorageMetrics (current and maximum cache size).
package transport.firebase.encoders;

public final class StorageMetrics {
    public long currentCacheSizeBytes;
    public long maxCacheSizeBytes;
}
