package com.google.android.libraries.mapsplatform.transportation.consumer.managers;

import androidx.lifecycle.E_2;

import com.google.android.gms.internal.transportation_consumer.ErrorReporter;
import com.google.android.gms.internal.transportation_consumer.TripApiTracker;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.Trip;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TripInfo;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TripModelOptions;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TripName;

import java.util.Objects;

/**
 * Base class of a trip model. Each public call is recorded for the trip id and runtime failures are
 * reported before they are rethrown.
 */
public abstract class TripModel extends Trip {

  protected final TripApiTracker tripService;
  protected final String tripName;
  protected final String tripId;

  public TripModel(String tripName, TripApiTracker tripService) {
    // Both arguments are required; null fails here before any field is set.
    Objects.requireNonNull(tripName);
    Objects.requireNonNull(tripService);
    this.tripName = tripName;
    // Parses the name once so every tracker call reuses the same id; a name TripName cannot parse
    // fails construction.
    this.tripId = TripName.create(tripName).getTripId();
    this.tripService = tripService;
  }

  public abstract TripInfo loadTripInfo();

  public abstract TripModelOptions loadOptions();

  public abstract void applyOptions(TripModelOptions tripModelOptions);

  public abstract String loadTripName();

  public abstract boolean isTripActive();

  public abstract void bindTripCallback(
      E_2 lifecycleOwner, boolean detachShallowCopy, TripModelCallback tripModelCallback);

  public abstract void removeTripCallback(TripModelCallback tripModelCallback);

  public abstract boolean hasTripCallback(TripModelCallback tripModelCallback);

  public abstract void addTripCallback(TripModelCallback tripModelCallback);

  public abstract void refresh();

  /** Returns the trip info. */
  public TripInfo getTripInfo() {
    // Each public method records the call before delegating, so a call is recorded even when the
    // delegate then fails.
    try {
      tripService.onGetTripInfo(tripId);
      return loadTripInfo();
    } catch (final Error | RuntimeException e) {
      // Reported and rethrown unchanged, so callers still see the original exception.
      ErrorReporter.report(e);
      throw e;
    }
  }

  /** Returns the trip model options. */
  public TripModelOptions getTripModelOptions() {
    try {
      tripService.onGetTripModelOptions(tripId);
      return loadOptions();
    } catch (final Error | RuntimeException e) {
      ErrorReporter.report(e);
      throw e;
    }
  }

  /** Returns the trip name. */
  public String getTripName() {
    try {
      tripService.onGetTripName(tripId);
      return loadTripName();
    } catch (final Error | RuntimeException e) {
      ErrorReporter.report(e);
      throw e;
    }
  }

  /** Indicates whether this {@link Trip} is active. */
  public boolean isActive() {
    // Unlike the other wrappers, this call is not recorded with the tracker.
    try {
      return isTripActive();
    } catch (final Error | RuntimeException e) {
      ErrorReporter.report(e);
      throw e;
    }
  }

  public boolean isTripCallbackRegistered(TripModelCallback tripModelCallback) {
    try {
      tripService.onIsTripCallbackRegistered(tripId);
      return hasTripCallback(tripModelCallback);
    } catch (final Error | RuntimeException e) {
      ErrorReporter.report(e);
      throw e;
    }
  }

  /**
   * Registers a callback that receives trip updates.
   *
   * @param tripModelCallback Callback that receives trip updates.
   */
  public void registerTripCallback(
      E_2 lifecycleOwner,
      boolean detachShallowCopy,
      TripModelCallback tripModelCallback) {
    try {
      // Lifecycle-bound registration is recorded under the same tracker event as the plain
      // overload.
      tripService.onRegisterTripCallback(tripId);
      bindTripCallback(lifecycleOwner, detachShallowCopy, tripModelCallback);
    } catch (final Error | RuntimeException e) {
      ErrorReporter.report(e);
      throw e;
    }
  }

  /**
   * Sets the {@link TripModelOptions} of this model.
   *
   * @param tripModelOptions Options used to configure the model.
   */
  public void setTripModelOptions(TripModelOptions tripModelOptions) {
    try {
      // The options are recorded before they are applied, so rejected options still appear in the
      // tracker.
      tripService.onSetTripModelOptions(tripId, tripModelOptions);
      applyOptions(tripModelOptions);
    } catch (final Error | RuntimeException e) {
      ErrorReporter.report(e);
      throw e;
    }
  }

  /** Unregisters a previously registered callback. */
  public void unregisterTripCallback(TripModelCallback tripModelCallback) {
    try {
      tripService.onUnregisterTripCallback(tripId);
      removeTripCallback(tripModelCallback);
    } catch (final Error | RuntimeException e) {
      ErrorReporter.report(e);
      throw e;
    }
  }

  /**
   * Registers a {@link TripModelCallback}.
   *
   * @param tripModelCallback To be notified of updates
   */
  public void registerTripCallback(TripModelCallback tripModelCallback) {
    // Same tracker event as the lifecycle-bound overload; only the delegate differs.
    try {
      tripService.onRegisterTripCallback(tripId);
      addTripCallback(tripModelCallback);
    } catch (final Error | RuntimeException e) {
      ErrorReporter.report(e);
      throw e;
    }
  }
}
