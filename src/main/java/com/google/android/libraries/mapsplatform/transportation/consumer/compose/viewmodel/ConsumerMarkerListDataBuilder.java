/*
 * Declares chained setters for ConsumerMarkerListData, taking a zzwl of markers and an integer
 * list type before build.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.compose.viewmodel;

import com.google.android.gms.internal.transportation_consumer.zzwl;

public abstract class ConsumerMarkerListDataBuilder {

  public abstract ConsumerMarkerListDataBuilder setMarkers(zzwl markers);

  public abstract ConsumerMarkerListDataBuilder setListType(int listType);

  public abstract ConsumerMarkerListData build();
}
