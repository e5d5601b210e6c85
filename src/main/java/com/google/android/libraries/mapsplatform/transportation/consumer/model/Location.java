/*
 * Base for a map point whose equality, hash and text form depend only on its LatLng; create wraps
 * a bare LatLng.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.model;

import com.google.android.gms.maps.model.LatLng;

/** Location without metadata. */
public abstract class Location {

  /** Returns the latitude and longitude object. */
  public abstract LatLng getLatLng();

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }

    if (object instanceof Location) {
      Location that = (Location) object;
      // Two null LatLngs compare equal; otherwise LatLng.equals decides.
      return this.getLatLng() == null
          ? that.getLatLng() == null
          : this.getLatLng().equals(that.getLatLng());
    }

    return false;
  }

  @Override
  public int hashCode() {
    // Null maps to 0, matching equals.
    return getLatLng() == null ? 0 : getLatLng().hashCode();
  }

  @Override
  public String toString() {
    return "latLng: " + getLatLng();
  }

  public static Location create(LatLng latLng) {
    return new LatLngLocation(latLng);
  }
}
