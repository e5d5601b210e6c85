package com.google.android.gms.maps.model;

/** Stand-in for the Maps SDK's groundoverlay options; the stand-in map keeps groundoverlays but draws nothing. */
public final class GroundOverlayOptions {
}
