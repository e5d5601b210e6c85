package com.google.android.libraries.mapsplatform.transportation.consumer.view;

/** Package-private extension of {@link ConsumerGoogleMap}. */
interface zzk extends ConsumerGoogleMap {}
