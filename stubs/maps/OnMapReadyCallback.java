// Stand-in for Google Maps' OnMapReadyCallback, handed the map of the MapView stand-in.
package maps;

public interface OnMapReadyCallback {
    void onMapReady(ValueHolder map);
}
