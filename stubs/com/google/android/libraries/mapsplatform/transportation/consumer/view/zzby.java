package com.google.android.libraries.mapsplatform.transportation.consumer.view;

/**
 * Stand-in for the consumer SDK's listener binder under its short name: a {@link ListenerBinder}
 * whose install and dispatcher steps go by {@link #zza} and {@link #zzb}, and whose events are
 * {@link zzbw}s.
 */
abstract class zzby extends ListenerBinder {
  /** Installs the dispatcher on the map. */
  public abstract void zza(Object dispatcher);

  /** Creates the dispatcher. */
  public abstract Object zzb();

  /** Hands the event to each listener set. */
  public final void zze(zzbw event) {
    dispatchEvent(event::zza);
  }

  @Override
  public final void bind(Object dispatcher) {
    zza(dispatcher);
  }

  @Override
  public final Object createDispatcher() {
    return zzb();
  }
}
