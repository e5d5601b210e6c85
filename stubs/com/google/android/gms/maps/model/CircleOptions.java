package com.google.android.gms.maps.model;

/** Stand-in for the Maps SDK's circle options; the stand-in map keeps circles but draws nothing. */
public final class CircleOptions {
}
