package com.google.android.gms.internal.transportation_consumer;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TrafficStyle;
import com.google.android.libraries.mapsplatform.transportation.consumer.sessions.Session;

/**
 * View model contract: the consumer API, the current session, the LiveData relayed from it, and
 * marker, polyline and traffic styling keyed by kind.
 */
public abstract class ConsumerViewModel extends ViewModel {
    public abstract LiveData getConsumerApi();

    public abstract MarkerOptions getMarkerOptions(MarkerKind markerKind);

    public abstract ThrowingLiveData getPrimaryMediator();

    public abstract PolylineOptions getPolylineOptions(PolylineKind polylineKind);

    public abstract ThrowingLiveData getSecondaryMediator();

    public abstract LiveData getSessionLiveData();

    public abstract LiveData getSessionStatus();

    public abstract ThrowingLiveData getSessionTripData();

    public abstract TrafficStyle getTrafficStyle(PolylineKind polylineKind);

    public abstract ThrowingLiveData getTertiaryMediator();

    public abstract boolean isTrafficEnabled();

    public abstract void setMarkerOptions(MarkerKind markerKind, MarkerOptions markerOptions);

    public abstract void setPolylineOptions(PolylineKind polylineKind, PolylineOptions polylineOptions);

    /**
     * Replaces the current session. Stored styling is expected to carry over to the new one.
     */
    public abstract void setSession(Session session);

    public abstract void setTrafficEnabled(boolean enabled);

    public abstract void setTrafficStyle(PolylineKind polylineKind, TrafficStyle trafficStyle);
}
