package com.google.android.gms.maps;

/** Stand-in for the Maps SDK's callback told which renderer was chosen. */
public interface OnMapsSdkInitializedCallback {
    void onMapsSdkInitialized(MapsInitializer.Renderer renderer);
}
