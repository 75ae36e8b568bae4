// Stand-in for Google Maps' OnMapReadyCallback, handed the map of the MapView stand-in.
package maps;

public interface OnMapReadyCallback {
    void onMapReady(n2.s_2 map);
}
