/*
 * A mutable holder of one value. Being a double, it allows fractional hours.
 */
package app.place;

/**
 * A place's offset from universal time, in hours.
 */
public final class LocationInfo {

    public double offsetHours;
}
