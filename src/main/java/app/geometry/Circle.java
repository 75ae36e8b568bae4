/*
 * Modular arithmetic on a ring of integer size.
 */
package app.geometry;

/**
 * A ring of size units, such as the 360 degrees of the zodiac.
 */
public final class Circle {

    public final int size;

    public Circle(int size) {
        this.size = size;
    }

    /** The forward arc from `from` to `to`, in [0, size). */
    public double longitudeAfter(double to, double from) {
        // Java's % keeps the dividend's sign, so size is added before reducing again. With size
        // 360, to 10 and from 350: (-340 % 360 + 360) % 360 = 20.
        return ((to - from) % size + size) % size;
    }
}
