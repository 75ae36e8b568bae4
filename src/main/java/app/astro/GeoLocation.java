/*
 * Mutable latitude/longitude pair with null-safe field-wise equality and hashing; both fields stay
 * null until set.
 */
package app.astro;

import java.io.Serializable;

public final class GeoLocation implements Serializable {
  private Double latitude;
  private Double longitude;

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof GeoLocation)) return false;
    var that = (GeoLocation) o;
    // Double.equals compares bit patterns, so 0.0 and -0.0 differ while NaN equals NaN; hashCode
    // follows the same rule, so the two methods stay consistent.
    if (latitude != null ? !latitude.equals(that.latitude) : that.latitude != null) return false;
    return longitude != null ? longitude.equals(that.longitude) : that.longitude == null;
  }

  @Override
  public int hashCode() {
    // Hashes longitude first, then latitude, with null counting as 0.
    int result = longitude != null ? longitude.hashCode() : 0;
    result = 31 * result + ((latitude != null) ? latitude.hashCode() : 0);
    return result;
  }

  public Double getLatitude() {
    return latitude;
  }

  public Double getLongitude() {
    return longitude;
  }

  public void setLatitude(Double latitude) {
    this.latitude = latitude;
  }

  public void setLongitude(Double longitude) {
    this.longitude = longitude;
  }
}
