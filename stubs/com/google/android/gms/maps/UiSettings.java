package com.google.android.gms.maps;

/** Stand-in for the Maps SDK's map controls settings, kept as flags. */
public final class UiSettings {
    private boolean allGestures = true;
    private boolean myLocationButton = true;
    private boolean mapToolbar = true;
    private boolean compass = true;
    private boolean zoomControls;
    private boolean indoorLevelPicker = true;
    private boolean rotateGestures = true;
    private boolean tiltGestures = true;

    /**
     * The Maps SDK also switches zoom gestures here; this stub keeps no zoom-gesture flag.
     */
    public void setAllGesturesEnabled(boolean enabled) {
        allGestures = enabled;
        rotateGestures = enabled;
        tiltGestures = enabled;
    }

    /**
     * Only setAllGesturesEnabled changes this; the stub has no setScrollGesturesEnabled, unlike
     * the Maps SDK.
     */
    public boolean isScrollGesturesEnabled() {
        return allGestures;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButton = enabled;
    }

    public boolean isMyLocationButtonEnabled() {
        return myLocationButton;
    }

    public void setMapToolbarEnabled(boolean enabled) {
        mapToolbar = enabled;
    }

    public boolean isMapToolbarEnabled() {
        return mapToolbar;
    }

    public void setCompassEnabled(boolean enabled) {
        compass = enabled;
    }

    public boolean isCompassEnabled() {
        return compass;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControls = enabled;
    }

    public boolean isZoomControlsEnabled() {
        return zoomControls;
    }

    public void setIndoorLevelPickerEnabled(boolean enabled) {
        indoorLevelPicker = enabled;
    }

    public boolean isIndoorLevelPickerEnabled() {
        return indoorLevelPicker;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGestures = enabled;
    }

    public boolean isRotateGesturesEnabled() {
        return rotateGestures;
    }

    public void setTiltGesturesEnabled(boolean enabled) {
        tiltGestures = enabled;
    }

    public boolean isTiltGesturesEnabled() {
        return tiltGestures;
    }
}
