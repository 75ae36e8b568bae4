/*
 * Ayanamsa choices, each holding an integer code; LAHARI's code is 1.
 */
package astrology;

public enum Ayanamsa {
    LAHARI(1);

    private final int ayaValue;

    Ayanamsa(int ayaValue) {
        this.ayaValue = ayaValue;
    }

    public final int getAyaValue() {
        return ayaValue;
    }
}
