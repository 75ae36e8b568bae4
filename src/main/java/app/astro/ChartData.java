/*
 * Plain holder of a chart's raw-typed result maps, its date and a source object, with no behavior
 * of its own; ChartReadiness requires every map to be non-empty when houses are required.
 */
package app.astro;

import java.util.Date;
import java.util.EnumMap;

public final class ChartData {
  public EnumMap planetSigns;
  public EnumMap planetHouses;
  public EnumMap planetLongitudes;
  public EnumMap planetLatitudes;
  public EnumMap planetSpeeds;
  public EnumMap signCusps;
  public EnumMap houseCusps;
  public EnumMap aspects;
  public EnumMap nakshatras;
  public EnumMap dignities;
  public EnumMap retrogrades;
  public EnumMap combustions;
  public EnumMap conjunctions;
  public Date date;
  /** PlanetValues: the sign (1..12) each planet's timing houses count from. */
  public Object source;
}
