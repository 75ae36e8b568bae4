/*
 * Decides whether a chart computation has all it needs: input, ephemeris and planet positions,
 * every chart map when houses are required, aspect windows when aspects are required, and an
 * unexpired deadline inherited from Expirable.
 */
package app.astro;

import app.astro.TransitSnapshot;

import app.astro.KakshyaSnapshot;

import java.util.Date;
import java.util.EnumMap;

import app.shared.ChartInput;
import model.PlanetData;
import calc.PlanetaryPositions;

public final class ChartReadiness extends Expirable {
  /**
   * Must be set, because a null value makes isReady return false whatever else is present;
   * requireAspects follows the same rule.
   */
  public Boolean requireHouses;
  public ChartInput input;
  public TransitSnapshot ephemeris;
  public PlanetaryPositions settings;
  public PlanetData planetPositions;
  public KakshyaSnapshot aspects;
  public ChartData chart;
  public Boolean requireAspects;

  /**
   * Terms are evaluated left to right with short-circuiting, so the expiry test runs only after
   * every other condition holds, and only such a call can set expired to true. After that every
   * call returns false, because refresh moves expiresAt but leaves expired untouched. The aspect
   * clause is true when requireAspects is false; otherwise aspects must be non-null with a
   * non-empty windows map. Example: both flags false, inputs populated and the current time before
   * expiresAt gives true.
   */
  public boolean isReady() {
    // All inputs must be present and populated.
    return (input != null)
        && ephemeris != null
        && (Date) ephemeris.saved != null
        && (ephemeris.positions != null && !((EnumMap) ephemeris.positions).isEmpty())
        && settings != null
        && planetPositions != null
        && (planetPositions.longitudes != null && !planetPositions.longitudes.isEmpty())
        && (planetPositions.latitudes != null && !planetPositions.latitudes.isEmpty())
        && requireHouses != null
        // Chart data is only needed when houses are required.
        && (!requireHouses
            || (chart != null
            && chart.date != null
            && (chart.planetSigns != null && !chart.planetSigns.isEmpty())
            && (chart.planetHouses != null && !chart.planetHouses.isEmpty())
            && (chart.planetLongitudes != null && !chart.planetLongitudes.isEmpty())
            && (chart.planetLatitudes != null && !chart.planetLatitudes.isEmpty())
            && (chart.planetSpeeds != null && !chart.planetSpeeds.isEmpty())
            && (chart.signCusps != null && !chart.signCusps.isEmpty())
            && (chart.houseCusps != null && !chart.houseCusps.isEmpty())
            && (chart.aspects != null && !chart.aspects.isEmpty())
            && (chart.nakshatras != null && !chart.nakshatras.isEmpty())
            && (chart.dignities != null && !chart.dignities.isEmpty())
            && (chart.retrogrades != null && !chart.retrogrades.isEmpty())
            && (chart.combustions != null && !chart.combustions.isEmpty())
            && (chart.conjunctions != null && !chart.conjunctions.isEmpty())))
        && requireAspects != null
        // Aspect data is only needed when aspects are required.
        && ((!requireAspects || aspects != null && (aspects.windows != null && !((EnumMap) aspects.windows).isEmpty()))
        || !requireAspects)
        // Not expired; the flag stays set once the deadline has passed.
        && (!expired && !(expired = System.currentTimeMillis() > expiresAt));
  }
}
