// Stand-in for Google Maps' Marker: a is the marker's delegate.
package u4;

public final class b_2 {
    public final p4.c_2 a;

    public b_2(p4.c_2 a) {
        this.a = a;
    }
}
