/*
 * Holds a raw EnumMap, so each reader casts keys and values itself.
 */
package app.astro;

import java.util.EnumMap;

/** One number per Planet: for the timing table, the sign (1..12) each planet's houses count from. */
public final class PlanetValues {

    public EnumMap values;
}
