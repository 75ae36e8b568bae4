package app.astro;

import chart.House;
import app.geometry.Circle;

public final class HouseCusps {
  public final Circle theta = new Circle(360);
  public final House[] houses = new House[12];
  public final double ascendant;

  /**
   * Cusps are read at indices 1 to 12 and index 0 is ignored. Length 13 gives one loop pass for
   * each of houses 1 to 11.
   */
  public HouseCusps(double[] cuspData) {
    double lastCusp = cuspData[12];
    // Computed like the last house's end, so the first house starts where house 12 ends.
    double start = (theta.longitudeAfter(cuspData[1], lastCusp) / 2.0 + lastCusp) % 360;
    ascendant = cuspData[1];
    for (int house = 1; house < cuspData.length - 1; house++) {
      // Boundary halfway between this cusp and the next one.
      double end = (theta.longitudeAfter(cuspData[house + 1], cuspData[house]) / 2.0 + cuspData[house]) % theta.size;
      houses[house - 1] = new House(this, house, start, cuspData[house], end);
      start = end;
    }
    // The last house wraps around to the first cusp.
    double end = (theta.longitudeAfter(cuspData[1], cuspData[12]) / 2.0 + cuspData[12]) % theta.size;
    houses[11] = new House(this, 12, start, cuspData[12], end);
  }
}
