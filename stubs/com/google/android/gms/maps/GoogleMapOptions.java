package com.google.android.gms.maps;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.CameraPosition;

/** Stand-in for the Maps SDK's options of a new map: its first camera and map id. */
public final class GoogleMapOptions implements Parcelable {
    private CameraPosition camera;
    private String mapId;

    public GoogleMapOptions camera(CameraPosition value) {
        camera = value;
        return this;
    }

    public GoogleMapOptions mapId(String value) {
        mapId = value;
        return this;
    }

    public CameraPosition getCamera() {
        return camera;
    }

    public String getMapId() {
        return mapId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the map id is parcelled, so a round trip drops the camera, which the real options
        // keep.
        dest.writeString(mapId);
    }

    public static final Creator<GoogleMapOptions> CREATOR = new Creator<GoogleMapOptions>() {
        @Override
        public GoogleMapOptions createFromParcel(Parcel source) {
            return new GoogleMapOptions().mapId(source.readString());
        }

        @Override
        public GoogleMapOptions[] newArray(int size) {
            return new GoogleMapOptions[size];
        }
    };
}
