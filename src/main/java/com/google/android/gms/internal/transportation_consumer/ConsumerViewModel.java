/*
 * Declares the state a consumer map view reads and writes: the ConsumerApi and the current Session
 * as LiveData, per-kind marker options, polyline options and traffic styles, a traffic flag, and
 * several zzcg values fed from the session. ConsumerViewModelImpl implements it and is created by
 * TaskViewModelFactory.
 */
package com.google.android.gms.internal.transportation_consumer;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TrafficStyle;
import com.google.android.libraries.mapsplatform.transportation.consumer.sessions.Session;

public abstract class ConsumerViewModel extends ViewModel {
    public abstract LiveData getConsumerApi();

    public abstract MarkerOptions getMarkerOptions(zzgd markerKind);

    public abstract zzcg getPrimaryMediator();

    public abstract PolylineOptions getPolylineOptions(zzga polylineKind);

    public abstract zzcg getSecondaryMediator();

    public abstract LiveData getSessionLiveData();

    public abstract LiveData getSessionStatus();

    public abstract zzcg getSessionTripData();

    public abstract TrafficStyle getTrafficStyle(zzga polylineKind);

    public abstract zzcg getTertiaryMediator();

    public abstract boolean isTrafficEnabled();

    public abstract void setMarkerOptions(zzgd markerKind, MarkerOptions markerOptions);

    public abstract void setPolylineOptions(zzga polylineKind, PolylineOptions polylineOptions);

    /**
     * In ConsumerViewModelImpl this only posts the session to getSessionLiveData; the actual
     * switch happens in that LiveData's observer.
     */
    public abstract void setSession(Session session);

    public abstract void setTrafficEnabled(boolean enabled);

    public abstract void setTrafficStyle(zzga polylineKind, TrafficStyle trafficStyle);
}
