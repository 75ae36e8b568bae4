package androidx.appcompat.widget;

import astro.PlanetPosition;

import java.util.EnumMap;

/**
 * The transit snapshot of a chart: b is the highest bindu score of a bar, c maps each Planet to
 * its PlanetPosition, d holds the snapshot's date (or, for a lifecycle helper, its saved Bundle).
 */
public final class z_2 {

    public int b;
    public Object c;
    public Object d;

    public PlanetPosition c(Object planet) {
        return (PlanetPosition) ((EnumMap) c).get(planet);
    }
}
