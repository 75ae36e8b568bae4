// Stand-in for Google Maps' Marker, holding the marker's delegate.
package maps;

public final class Marker {
    public final MarkerDelegate delegate;

    public Marker(MarkerDelegate delegate) {
        this.delegate = delegate;
    }
}
