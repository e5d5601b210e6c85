package com.google.android.libraries.mapsplatform.transportation.consumer.view;

/** Stand-in for the consumer SDK's map event under its short name: what each listener is told. */
interface zzbw {
  void zza(Object listener);
}
