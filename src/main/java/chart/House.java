/*
 * An immutable record of one house's start, cusp and end degrees plus its forward extent, tied to
 * the HouseCusps that built it.
 */
package chart;

import app.astro.HouseCusps;

/**
 * One natal house: from its start boundary through its cusp to its end boundary, in degrees.
 */
public final class House {

    public final HouseCusps owner;
    public final int number;
    public final double startDegree;
    public final double cuspDegree;
    public final double endDegree;
    /** The forward arc from start to end. */
    public final double extent;

    public House(HouseCusps owner, int number, double startDegree, double cuspDegree, double endDegree) {
        this.owner = owner;
        this.number = number;
        this.startDegree = startDegree;
        this.cuspDegree = cuspDegree;
        this.endDegree = endDegree;
        // owner.theta must be set at construction; the extent is fixed then and never recomputed.
        this.extent = owner.theta.longitudeAfter(endDegree, startDegree);
    }
}
