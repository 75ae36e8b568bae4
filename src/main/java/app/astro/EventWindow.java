/*
 * Public-field record of a dated span tied to two planets, with an active flag.
 */
package app.astro;

import astrology.Planet;

import java.util.Date;

public final class EventWindow {
  public Date startDate;
  public Date endDate;
	public Planet primaryPlanet;
	public Planet secondaryPlanet;
  public boolean isActive;
}
