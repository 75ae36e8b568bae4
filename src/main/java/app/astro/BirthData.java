/*
 * Mutable, serializable record of a person's name, birth date, time of day, place and time-zone
 * string. Equality and hashing cover all five fields, so two instances match only when every field
 * matches or is null on both sides.
 */
package app.astro;

import java.io.Serializable;

public final class BirthData implements Serializable {
  private CalendarDate birthDate;
  private GeoLocation birthPlace;
  private TimeOfDay birthTime;
  private String birthTimeZone;
  private String name;

  /**
   * Each field gets a null-safe test: two nulls match, and a null against a value does not. The
   * nested date, time and place are compared by their own field-wise equals.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof BirthData)) return false;
    var that = (BirthData) o;
    if (birthDate != null ? !birthDate.equals(that.birthDate) : that.birthDate != null) return false;
    if (birthTime != null ? !birthTime.equals(that.birthTime) : that.birthTime != null) return false;
    if (birthPlace != null ? !birthPlace.equals(that.birthPlace) : that.birthPlace != null) return false;
    if (birthTimeZone != null ? !birthTimeZone.equals(that.birthTimeZone) : that.birthTimeZone != null)
      return false;
    return name != null ? name.equals(that.name) : that.name == null;
  }

  @Override
  public int hashCode() {
    // Folds the same five fields as equals, with null counting as 0 and a multiplier of 31. A
    // setter call changes the hash, so an instance already stored as a hash key must not be
    // mutated.
    int result = name != null ? name.hashCode() : 0;
    result = 31 * result + ((birthDate != null) ? birthDate.hashCode() : 0);
    result = 31 * result + ((birthTime != null) ? birthTime.hashCode() : 0);
    result = 31 * result + ((birthPlace != null) ? birthPlace.hashCode() : 0);
    result = 31 * result + ((birthTimeZone != null) ? birthTimeZone.hashCode() : 0);
    return result;
  }

  public CalendarDate getBirthDate() {
    return birthDate;
  }

  public GeoLocation getBirthPlace() {
    return birthPlace;
  }

  public TimeOfDay getBirthTime() {
    return birthTime;
  }

  public String getBirthTimeZone() {
    return birthTimeZone;
  }

  public String getName() {
    return name;
  }

  /**
   * Setters store the reference as given, so later changes to a shared nested object show up here
   * too.
   */
  public void setBirthDate(CalendarDate birthDate) {
    this.birthDate = birthDate;
  }

  public void setBirthPlace(GeoLocation birthPlace) {
    this.birthPlace = birthPlace;
  }

  public void setBirthTime(TimeOfDay birthTime) {
    this.birthTime = birthTime;
  }

  public void setBirthTimeZone(String birthTimeZone) {
    this.birthTimeZone = birthTimeZone;
  }

  public void setName(String name) {
    this.name = name;
  }
}
