/*
 * Plain holder; positionOf casts positions to an EnumMap, giving null for a planet with no entry
 * and ClassCastException if positions holds another type.
 */
package app.astro;

import astro.PlanetPosition;

import java.util.EnumMap;

/**
 * The transit snapshot of a chart: level is the highest bindu score of a bar, positions maps each Planet to
 * its PlanetPosition, saved holds the snapshot's date (or, for a lifecycle helper, its saved Bundle).
 */
public final class TransitSnapshot {

    public int level;
    public Object positions;
    public Object saved;

    public PlanetPosition positionOf(Object planet) {
        return (PlanetPosition) ((EnumMap) positions).get(planet);
    }
}
