/*
 * Tells whether a planet is left out of the chara karaka ranking: Rahu, Ketu and the combined
 * RA_KE entry.
 */
package astrology;

public final class PlanetChecks {
    /**
     * The seven chara karakas go to Sun through Saturn, so the nodes get none.
     */
    public static boolean isExcludedFromKarakas(Planet planet) {
        return planet == Planet.RAHU || planet == Planet.KETU || planet == Planet.RA_KE;
    }
}
