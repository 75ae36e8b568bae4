// Stand-in for Google Maps' OnMapReadyCallback (R8-renamed): a = onMapReady.
package s4;

public interface b_2 {
    void a(n2.s_2 map);
}
