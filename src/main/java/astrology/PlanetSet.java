/*
 * Eight constants, SATURN first and ASCENDANT last, in a separate enum from Planet.
 */
package astrology;

public enum PlanetSet {
    SATURN,
    JUPITER,
    MARS,
    SUN,
    VENUS,
    MERCURY,
    MOON,
    ASCENDANT
}
