/*
 * Mutable hour/minute/second triple with null-safe field-wise equality and hashing.
 */
package app.astro;

import java.io.Serializable;

public final class TimeOfDay implements Serializable {
  private Integer hour;
  private Integer minute;
  private Integer second;

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof TimeOfDay)) return false;
    var timeOfDay = (TimeOfDay) o;
    if (hour != null ? !hour.equals(timeOfDay.hour) : timeOfDay.hour != null) return false;
    if (minute != null ? !minute.equals(timeOfDay.minute) : timeOfDay.minute != null) return false;
    return second != null ? second.equals(timeOfDay.second) : timeOfDay.second == null;
  }

  @Override
  public int hashCode() {
    // Hashes hour, then minute, then second; for example 10:30:00 gives (10*31+30)*31+0 = 10540.
    int result = hour != null ? hour.hashCode() : 0;
    result = 31 * result + ((minute != null) ? minute.hashCode() : 0);
    result = 31 * result + ((second != null) ? second.hashCode() : 0);
    return result;
  }

  /**
   * The getter unboxes the Integer field and throws NullPointerException if the field was never
   * set. Setters take primitives, so a field can't be reset to null.
   */
  public int getHour() {
    return hour;
  }

  public int getMinute() {
    return minute;
  }

  public int getSecond() {
    return second;
  }

  public void setHour(int hour) {
    this.hour = hour;
  }

  public void setMinute(int minute) {
    this.minute = minute;
  }

  public void setSecond(int second) {
    this.second = second;
  }
}
