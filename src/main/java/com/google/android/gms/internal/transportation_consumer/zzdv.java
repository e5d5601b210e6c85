/*
 * Trip model backed by live data from a zzbz refresher. Each trip proto is mapped to a zzda,
 * reusing some values of the previous mapped trip, and each registered TripModelCallback gets its
 * own zzdy observer on that live data. bindTripCallback ties an observer to a lifecycle, while
 * addTripCallback keeps it until removeTripCallback. Options reach the refresher as a refresh
 * interval.
 */
package com.google.android.gms.internal.transportation_consumer;

import android.os.SystemClock;

import androidx.lifecycle.E_2;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.google.android.libraries.mapsplatform.transportation.consumer.managers.TripModel;
import com.google.android.libraries.mapsplatform.transportation.consumer.managers.TripModelCallback;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TripInfo;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TripModelOptions;

import java.util.Map;

/**
 * A trip model whose data is kept current by polling for trip updates.
 */
public final class zzdv  extends  TripModel {
  /**
   * Empty trip used as the starting zzi, so the first mapped proto compares against defaults
   * rather than null.
   */
  private static final zzda zze =
      zzcy.zzb(zzaym.zzax()).zzA();
  final Map zza;
  private TripModelOptions zzh;
  /**
   * Last trip the mapper produced; each mapping reads it for the carry-over checks and then
   * replaces it.
   */
  private zzda zzi;
  private final zzbz zzf;
  /**
   * Live data the refresher returns for the mapper; every callback observer attaches here, and
   * isTripActive and loadTripInfo read it.
   */
  private final zzcb zzg;

  public zzdv(
      zzbz tripRefresher,
      String tripName,
      zzhf tripStore) {
    super(tripName, tripStore);
    zzwv callbackBuilder = new zzwv();
    callbackBuilder.zza();
    this.zza = callbackBuilder.zzc();
    this.zzh = TripModelOptions.builder().build();
    this.zzi = zze;
    this.zzf = tripRefresher;
    this.zzg =
            tripRefresher.zzc(
                (mapping.Mapper<zzaym, zzda>) tripProto -> {
                  zzcz builder = zzcy.zzb(tripProto);

                  // Carry over values from the previous trip when the matching proto field is unchanged.
                  if (tripProto.zzac()
                      && (tripProto.zzad().equals(this.zzi.zze()))) {
                    // For example, when the new proto's zzad() equals the previous trip's zze(),
                    // the previous trip's zzc() is set on the builder through zzp.
                    builder.zzp(this.zzi.zzc());
                  }
                  if (tripProto.zzaf()
                      && (tripProto.zzag().equals(this.zzi.zzh()))) {
                    builder.zzt(this.zzi.zzg());
                  }
                  if (tripProto.zzar()
                      && (tripProto.zzas().equals(this.zzi.zzb()))) {
                    builder.zzj(this.zzi.getRemainingWaypoints());
                  }
                  if (tripProto.zzR()
                      && (tripProto.zzS().equals(this.zzi.zzk()))) {
                    builder.zzw(this.zzi.zzj_3());
                  }
                  // Stores the result before returning it, so the next proto's checks see this
                  // trip.
                  return this.zzi = builder.zzA();
                });

    setTripModelOptions(this.zzh);
  }

  private final void zzm(
      LifecycleOwner lifecycle,
      boolean persist,
      TripModelCallback tripCallback) {
    unregisterTripCallback(tripCallback);

    // A new observer for each registration, given the trip name and the inherited tripService as
    // its zzhf.
    zzcd observer = new zzdy(tripName, tripCallback, (zzhf) tripService);

    // Three cases. A lifecycle without persist uses observe, which LiveData drops at DESTROYED. A
    // lifecycle with persist uses observeForever plus a zzdu that removes it at destroy. No
    // lifecycle, as from addTripCallback, uses observeForever alone.
    if (lifecycle != null && !persist) {
      this.zzg.observe(lifecycle, observer);
      observer.zzc(SystemClock.elapsedRealtime());
    } else {
      this.zzg.observeForever(observer);
      observer.zzc(SystemClock.elapsedRealtime());

      if (lifecycle != null) {
        lifecycle
            .getLifecycle()
            .addObserver(new zzdu(this, observer));
      }
    }

    // Each callback maps to one observer, which removeTripCallback and hasTripCallback look up.
    // Registering the same callback again replaces its entry.
    zza.put(tripCallback, observer);
  }

  @Override
  public final void bindTripCallback(
      E_2 lifecycle, boolean persist, TripModelCallback tripCallback) {
    // Both checks happen here, because addTripCallback deliberately passes a null lifecycle to zzm.
    zzus.zzm(lifecycle, "LifecycleOwner must be non-null");
    zzus.zzm(tripCallback, "Callback must be non-null");

    zzm(lifecycle, persist, tripCallback);
  }

  @Override
  public final void addTripCallback(TripModelCallback tripCallback) {
    zzus.zzm(tripCallback, "Callback must be non-null");

    // With no lifecycle and persist true, the observer stays until removeTripCallback removes it.
    zzm(null, true, tripCallback);
  }

  /**
   * An unregistered callback gets null from the map, and nothing else happens.
   */
  @Override
  public final void removeTripCallback(TripModelCallback tripCallback) {
    zzcd observer =
        (zzcd) this.zza.remove(tripCallback);
    if (observer != null) {
      this.zzg.removeObserver(observer);
    }
  }

  @Override
  public final boolean hasTripCallback(TripModelCallback callback) {
    return zza.containsKey(callback);
  }

  /**
   * True while some observer is active; observers added with observeForever count as active
   * regardless of any lifecycle.
   */
  @Override
  public final boolean isTripActive() {
    return this.zzg.hasActiveObservers();
  }

  /**
   * Stores the options for loadOptions and hands their refresh interval to the refresher.
   */
  @Override
  public final void applyOptions(TripModelOptions options) {
    this.zzh = options;
    this.zzf.zzb(options.getRefreshIntervalMillis());
  }

  @Override
  public final TripModelOptions loadOptions() {
    return this.zzh;
  }

  @Override
  public final String loadTripName() {
    return tripName;
  }

  /**
   * Returns null until the live data holds a value whose zzd() is true; otherwise returns that
   * value's zzb() as TripInfo.
   */
  @Override
  public final TripInfo loadTripInfo() {
    LiveData liveData = this.zzg;
    return liveData.getValue() != null && ((zzca) liveData.getValue()).zzd()
        ? liveData.getValue() != null ? (TripInfo) ((zzca) liveData.getValue()).zzb() : null
        : null;
  }

  @Override
  public final void refresh() {
    this.zzf.zza();
  }

  public final zzcb zzl() {
    return this.zzg;
  }
}
