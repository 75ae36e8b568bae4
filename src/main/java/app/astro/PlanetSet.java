/*
 * Choices of which bodies a chart includes. Each constant carries two display texts, a max value,
 * a component count and a read-only planet set, all built once in the constructor.
 */
package app.astro;

import astrology.Planet;

import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.Set;

/**
 * Set of included planets or points in the chart.
 *
 * The planets from SUN to SATURN are always included.
 */
public enum PlanetSet {
  DEFAULT(337, "Default", "Default", 0),
  PLUS_ASC(386, "+ Lagna", "Include Lagna", 1),
  PLUS_NODE(380, "+ Rahu", "Include Rahu", 1, Planet.RAHU),
  ALL(429, "All", "All", 2, Planet.RAHU);
	private final String display;
	private final String displayDesc;
  private final int           max;
	private final int componentCount;
	private final Set<Planet> planets;

	/**
	 * Every constant starts from the inclusive range SUN..SATURN and adds its varargs planets.
	 * componentCount is that range's size plus the given count: with n planets in the range,
	 * PLUS_ASC gives n+1 without adding a planet, while ALL gives n+2 and adds RAHU. The HashSet
	 * is wrapped read-only, so callers of getPlanets cannot change it.
	 */
	PlanetSet(
			int max, String display, String displayDesc, int componentCount, Planet... additionalPlanets) {
		var primaryPlanets = EnumSet.range(Planet.SUN, Planet.SATURN);
		this.max = max;
		this.display = display;
		this.displayDesc = displayDesc;
		this.componentCount = primaryPlanets.size() + componentCount;
		var allPlanets = new HashSet<>(primaryPlanets);
		allPlanets.addAll(Arrays.asList(additionalPlanets));
		this.planets = Collections.unmodifiableSet(allPlanets);
	}

	public String getDisplay() {
		return display;
	}

	public String getDisplayDescription() {
		return displayDesc;
	}

	public int getMax() {
		return max;
	}

	public Set<Planet> getPlanets() {
		return planets;
	}

	public int getComponentCount() {
		return componentCount;
	}
}
