package com.google.android.gms.maps.model;

/** Stand-in for the Maps SDK's polygon options; the stand-in map keeps polygons but draws nothing. */
public final class PolygonOptions {
}
