/*
 * Twelve signs in zodiac order, each holding its owning Planet, and index lookups wrap modulo
 * twelve.
 */
package astrology;

public enum Rashi {
    MESHA(Planet.MARS),
    VRISHABHA(Planet.VENUS),
    MITHUNA(Planet.MERCURY),
    KATAKA(Planet.MOON),

    SIMHA(Planet.SUN),
    KANYA(Planet.MERCURY),
    THULA(Planet.VENUS),
    VRICHIKA(Planet.MARS),

    DHANUS(Planet.JUPITER),
    MAKARA(Planet.SATURN),
    KUMBHA(Planet.SATURN),
    MEENA(Planet.JUPITER);

    private final Planet owner;

    Rashi(Planet owner) {
        this.owner = owner;
    }

    /**
     * Each sign spans 30 degrees and the quotient is truncated: 95.5 gives 3, which is KATAKA, and
     * 370 gives 12, which wraps to MESHA.
     */
    public static Rashi fromLongitude(double longitude) {
        return fromIndex((int) (longitude / 30));
    }

    /**
     * i must not be negative, because Java's % keeps the sign of i.
     */
    public static Rashi fromIndex(int i) {
        return values()[i % values().length];
    }

    /**
     * For example, MEENA.plus(2) gives 13, which wraps to VRISHABHA.
     */
    public final Rashi plus(int i) {
        return fromIndex(ordinal() + i);
    }

    public final Planet getOwner() {
        return owner;
    }
}
