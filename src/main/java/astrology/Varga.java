/*
 * Divisional charts, each with its division count; BHAVA uses 0 and RASI uses 1. Declaration order
 * does not follow division size, since NAVAMSA (9) comes before SAPTAMSA (7), so the ordinal and
 * the division differ.
 */
package astrology;

public enum Varga {
    BHAVA(0),
    RASI(1),
    HORA(2),
    DREKKANA(3),
    CHATURTAMSA(4),
    NAVAMSA(9),
    SAPTAMSA(7),
    DASAMSA(10),
    DWADASAMSA(12),
    SHODASAMSA(16),
    VIMSHAMSA(20),
    CHATUR_VIMSHAMSA(24),
    BHAMSA(27),
    TRIMSHAMSA(30),
    KHAVEDAMSA(40),
    AKSHVEDAMSA(45),
    SHASTIAMSA(60),
    PANCHAMSA(5),
    SHASHTAMSA(6),
    ASHTAMSA(8),
    EKADAMSA(11);

    private final int division;

    Varga(int division) {
        this.division = division;
    }

    public final int getDivision() {
        return division;
    }
}
