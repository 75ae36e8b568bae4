// Stand-in for Google Maps' OnMapReadyCallback: a = onMapReady.
package s4;

public interface b_2 {
    void a(n2.s_2 map);
}
