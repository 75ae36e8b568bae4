/*
 * Mutable year/month/day triple with null-safe field-wise equality; each field stays null until
 * its setter runs.
 */
package app.astro;

import java.io.Serializable;

public final class CalendarDate implements Serializable {
  private Integer day;
  private Integer month;
  private Integer year;

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof CalendarDate)) return false;
    var that = (CalendarDate) o;
    if (day != null ? !day.equals(that.day) : that.day != null) return false;
    if (month != null ? !month.equals(that.month) : that.month != null) return false;
    return year != null ? year.equals(that.year) : that.year == null;
  }

  @Override
  public int hashCode() {
    // Hashes year, then month, then day, with null counting as 0; for example 2000-1-1 gives
    // (2000*31+1)*31+1 = 1922032.
    int result = year != null ? year.hashCode() : 0;
    result = 31 * result + ((month != null) ? month.hashCode() : 0);
    result = 31 * result + ((day != null) ? day.hashCode() : 0);
    return result;
  }

  /**
   * The getter unboxes the Integer field, so calling it before the matching setter throws
   * NullPointerException.
   */
  public int getDay() {
    return day;
  }

  public int getMonth() {
    return month;
  }

  public int getYear() {
    return year;
  }

  /**
   * Setters take a primitive, so a field can be filled but never cleared back to null.
   */
  public void setDay(int day) {
    this.day = day;
  }

  public void setMonth(int month) {
    this.month = month;
  }

  public void setYear(int year) {
    this.year = year;
  }
}
