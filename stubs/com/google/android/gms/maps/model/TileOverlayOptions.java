package com.google.android.gms.maps.model;

/** Stand-in for the Maps SDK's tileoverlay options; the stand-in map keeps tileoverlays but draws nothing. */
public final class TileOverlayOptions {
}
