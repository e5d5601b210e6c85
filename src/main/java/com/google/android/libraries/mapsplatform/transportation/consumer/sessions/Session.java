/*
 * Contract for a trip-sharing session. It starts, stops and refreshes the session, and exposes
 * trip state as LiveData and as zzwl collections of waypoints, stops, pickups, dropoffs and
 * traffic segments. Callers can also add markers and polylines and set a traffic style for a zzga
 * kind.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.sessions;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.internal.transportation_consumer.zzfu;
import com.google.android.gms.internal.transportation_consumer.zzga;
import com.google.android.gms.internal.transportation_consumer.zzgd;
import com.google.android.gms.internal.transportation_consumer.zzwl;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TrafficStyle;

public interface Session {
    void addMarker(zzgd kind, MarkerOptions options);

    void addPolyline(zzga kind, PolylineOptions options);

    zzwl getDropoffLocations();

    LiveData getPolylineLiveData();

    zzwl getPickupLocations();

    zzwl getRemainingWaypoints();

    String getSessionId();

    MutableLiveData getTripLiveData();

    zzfu getTripStatus();

    zzwl getTrafficSegments();

    zzwl getWaypoints();

    zzwl getStopLocations();

    void refresh();

    void setTrafficStyle(zzga kind, TrafficStyle style);

    void start();

    void stop();
}
