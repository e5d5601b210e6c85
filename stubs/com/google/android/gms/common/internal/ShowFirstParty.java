package com.google.android.gms.common.internal;

/** Stand-in for Google Play services' marker annotation of first-party members. */
public @interface ShowFirstParty {}
