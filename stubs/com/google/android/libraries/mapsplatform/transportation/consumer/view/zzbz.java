package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import com.google.android.gms.maps.GoogleMap;

/** Stand-in for the consumer SDK's map host under its short name: the map the binders install on. */
interface zzbz {
  GoogleMap zzg();
}
