package com.google.android.libraries.mapsplatform.transportation.consumer.compose.viewmodel;

import com.google.android.gms.internal.transportation_consumer.zzwl;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TerminalLocation;

/** Provides a definition of data to render markers at the given locations. */
public abstract class ConsumerMarkerListData {

  public abstract zzwl<TerminalLocation> getPositions();

  public abstract int getMarkerType();

  /**
   * The controller sets both the type and the positions from one source value per build.
   */
  public static ConsumerMarkerListDataBuilder builder() {
    return new AutoConsumerMarkerListDataBuilder();
  }
}
