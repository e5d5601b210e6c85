package com.google.android.libraries.mapsplatform.transportation.consumer.managers;

import java.util.Set;

/** Keeps a record of trip models. */
public interface TripModelManager {

  /** Returns a Set with all active trip models. */
  Set<TripModel> getActiveTripModels();

  /** Returns a Set with all available trip models. */
  Set<TripModel> getAllTripModels();

  /**
   * Looks up a model by the given trip string.
   */
  TripModel getTripModel(String trip);
}
