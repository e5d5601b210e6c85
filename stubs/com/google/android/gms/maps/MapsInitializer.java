package com.google.android.gms.maps;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Stand-in for the Maps SDK's initializer: the stand-in map has one renderer, reported as LATEST. */
public final class MapsInitializer {
    public enum Renderer {
        LEGACY,
        LATEST
    }

    private MapsInitializer() {}

    public static synchronized int initialize(Context context, Renderer preferred, OnMapsSdkInitializedCallback callback) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onMapsSdkInitialized(Renderer.LATEST));
        }
        return 0;
    }
}
