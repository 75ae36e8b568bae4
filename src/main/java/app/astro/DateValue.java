/*
 * Immutable value set once by the constructor; hours carries minutes as a fraction, so 14:30 is
 * 14.5 and 6:15 is 6.25.
 */
package app.astro;

/**
 * A date with the time of day as decimal hours of universal time.
 */
public final class DateValue {

    public final int year;
    public final int month;
    public final int day;
    public final double hours;

    public DateValue(int year, int month, int day, double hours) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.hours = hours;
    }
}
