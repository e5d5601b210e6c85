package com.google.android.gms.internal.transportation_consumer;

/**
 * The trip service graph's trip model manager (zzdn makes it from the polling
 * model factory and the tracker): the manager's one model a trip name, each made by the factory.
 */
final class zzeq extends FleetEngineTripModelManager {

  /** The tracker reaches each model through the factory, which was made with it. */
  public zzeq(zzds tripModelFactory, zzhf tracker) {
    super(tripModelFactory::zza);
  }
}
