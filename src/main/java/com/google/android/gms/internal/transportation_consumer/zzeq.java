package com.google.android.gms.internal.transportation_consumer;

import com.google.android.libraries.mapsplatform.transportation.consumer.managers.TripModel;
import com.google.android.libraries.mapsplatform.transportation.consumer.managers.TripModelManager;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TripName;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The trip service graph's trip model manager (written from zzdn, which makes it from the polling
 * model factory and the tracker): one polling model a trip name, made by the factory on first use.
 */
final class zzeq implements TripModelManager {
  private final zzds zza;
  private final Map<String, TripModel> zzc = new ConcurrentHashMap<>();

  /** The tracker reaches each model through the factory, which was made with it. */
  public zzeq(zzds tripModelFactory, zzhf tracker) {
    this.zza = tripModelFactory;
  }

  @Override
  public final Set<TripModel> getActiveTripModels() {
    Set<TripModel> active = new HashSet<>();
    zzc.values().forEach(model -> { if (model.isActive()) active.add(model); });
    return active;
  }

  @Override
  public final Set<TripModel> getAllTripModels() {
    return new HashSet<>(zzc.values());
  }

  /** A name that is not a trip name is refused. */
  @Override
  public final TripModel getTripModel(String trip) {
    return zzc.computeIfAbsent(TripName.create(trip).toString(), zza::zza);
  }
}
