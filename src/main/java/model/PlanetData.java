/*
 * Holds the chart engine's per-planet results in three public raw EnumMap fields, which callers
 * fill and read directly.
 */
package model;

import java.util.EnumMap;

/**
 * The chart engine's per-planet results: positions, and the Ashtakavarga bindus of each planet
 * in the twelve signs (a List of Integer per Planet).
 */
public final class PlanetData {

    public EnumMap longitudes;
    public EnumMap latitudes;
    public EnumMap scoresByPlanet;
}
