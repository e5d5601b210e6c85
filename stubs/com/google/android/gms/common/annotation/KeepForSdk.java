package com.google.android.gms.common.annotation;

/** Stand-in for Google Play services' marker annotation of classes kept for the SDK. */
public @interface KeepForSdk {}
