/*
 * A shared static map from planet to its expanded group numbers; expandedGroups returns null for
 * any planet that has no entry.
 */
package state;

import astrology.Planet;

import java.util.EnumMap;
import java.util.List;

/** The timing table's groups (1-based) kept expanded for each planet; none are stored yet. */
public abstract class GroupState {

    public static final EnumMap<Planet, List<Integer>> expanded = new EnumMap<>(Planet.class);

    public static List<Integer> expandedGroups(Planet planet) {
        return expanded.get(planet);
    }
}
