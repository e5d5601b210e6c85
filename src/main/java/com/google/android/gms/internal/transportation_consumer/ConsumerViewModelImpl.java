/*
 * Keeps map display settings and the current trip Session for the consumer view, and rewires
 * LiveData sources when the session changes. The constructor listens on the ConsumerApi task and
 * observes sessionLiveData, so every setSession value reaches onSessionChange. Setters for
 * markers, polylines and traffic styles store the value by kind and also push it to the current
 * session. onSessionChange detaches the old session's sources from the zzcg fields, attaches the
 * new session's sources and replays all stored settings onto it. Settings made before any session
 * exists are therefore kept and applied once one is set.
 */
package com.google.android.gms.internal.transportation_consumer;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.tasks.Task;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TrafficStyle;
import com.google.android.libraries.mapsplatform.transportation.consumer.sessions.Session;

import java.util.EnumMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

final class ConsumerViewModelImpl extends ConsumerViewModel {
    private static final String logTag = "zzgq";
    private final MutableLiveData consumerApi = new MutableLiveData();
    /**
     * EnumMaps keyed by zzgd or zzga iterate in enum order, so replay onto a new session follows
     * that order, and a null key throws NullPointerException.
     */
    private final Map markerOptions = new EnumMap(zzgd.class);
    private final zzcg primaryMediator = new zzcg();
    private final Map polylineOptions = new EnumMap(zzga.class);
    /**
     * Session that currently owns the attached sources; it is reassigned only at the end of
     * onSessionChange.
     */
    private Session session;
    private final MutableLiveData sessionLiveData = new MutableLiveData();
    private final zzcg sessionStatus = new zzcg();
    private final zzcg sessionTripData = new zzcg();
    private final zzcg secondaryMediator = new zzcg();
    private final zzcg tertiaryMediator = new zzcg();
    private boolean trafficEnabled;
    private final Map trafficStyles = new EnumMap(zzga.class);

    public ConsumerViewModelImpl(Task task) {
        // On success, the ConsumerApi taken from the ConsumerApiClient result is published. On
        // failure, only an error is logged and consumerApi stays without a value.
        task.addOnCompleteListener(completedTask -> {
            if (completedTask.isSuccessful()) {
                this.consumerApi.setValue(((ConsumerApiClient) completedTask.getResult()).getComponent().getConsumerApi());
                return;
            }
            Log.e(logTag, "Error initializing ConsumerApi: ".concat(String.valueOf(completedTask.getException())));
        });
        // observeForever needs no lifecycle owner, so onSessionChange runs for every value set,
        // including null.
        this.sessionLiveData.observeForever((Observer<Session>) this::onSessionChange);
    }

    @Override
    public final zzcg getPrimaryMediator() {
        return this.primaryMediator;
    }

    @Override
    public final zzcg getTertiaryMediator() {
        return this.tertiaryMediator;
    }

    @Override
    public final zzcg getSecondaryMediator() {
        return this.secondaryMediator;
    }

    @Override
    public final zzcg getSessionTripData() {
        return this.sessionTripData;
    }

    @Override
    public final LiveData getConsumerApi() {
        return this.consumerApi;
    }

    @Override
    public final LiveData getSessionStatus() {
        return this.sessionStatus;
    }

    @Override
    public final MarkerOptions getMarkerOptions(zzgd kind) {
        return (MarkerOptions) this.markerOptions.get(kind);
    }

    @Override
    public final PolylineOptions getPolylineOptions(zzga polyline) {
        return (PolylineOptions) this.polylineOptions.get(polyline);
    }

    @Override
    public final TrafficStyle getTrafficStyle(zzga polyline) {
        return (TrafficStyle) this.trafficStyles.get(polyline);
    }

    @Override
    public final LiveData getSessionLiveData() {
        return this.sessionLiveData;
    }

    @Override
    public final boolean isTrafficEnabled() {
        return this.trafficEnabled;
    }

    @Override
    public final void setMarkerOptions(zzgd marker, MarkerOptions options) {
        // Null options remove the stored entry, so that kind is not replayed onto the next
        // session, but null is still passed to the current session.
        if (options != null) {
            this.markerOptions.put(marker, options);
        } else {
            this.markerOptions.remove(marker);
        }
        Session currentSession = this.session;
        if (currentSession != null) {
            currentSession.addMarker(marker, options);
        }
    }

    @Override
    public final void setPolylineOptions(zzga polyline, PolylineOptions options) {
        if (options != null) {
            this.polylineOptions.put(polyline, options);
        } else {
            this.polylineOptions.remove(polyline);
        }
        Session currentSession = this.session;
        if (currentSession != null) {
            currentSession.addPolyline(polyline, options);
        }
    }

    @Override
    public final void setTrafficStyle(zzga polyline, TrafficStyle trafficStyle) {
        if (trafficStyle != null) {
            this.trafficStyles.put(polyline, trafficStyle);
        } else {
            this.trafficStyles.remove(polyline);
        }
        Session currentSession = this.session;
        if (currentSession != null) {
            currentSession.setTrafficStyle(polyline, trafficStyle);
        }
    }

    @Override
    public final void setSession(Session session) {
        // Goes through LiveData rather than assigning the field, so the rewiring happens in
        // onSessionChange via the observer; LiveData.setValue must be called on the main thread.
        this.sessionLiveData.setValue(session);
    }

    @Override
    public final void setTrafficEnabled(boolean trafficEnabled) {
        this.trafficEnabled = trafficEnabled;
    }

    // Moves the mediator sources from the previous session to the new one and
    // re-applies the stored marker, polyline and traffic settings.
    private void onSessionChange(Session newSession) {
        Session oldSession = this.session;
        // Old sources are removed before new ones are added, so values from the previous session
        // stop reaching the zzcg fields.
        if (oldSession != null) {
            // Traffic segment, pickup location and dropoff location sources are removed from the
            // same fields they were added to: tertiary, primary and secondary respectively.
            Iterator trafficSources = oldSession.getTrafficSegments().elementIterator();
            while (trafficSources.hasNext()) {
                LiveData source = (LiveData) trafficSources.next();
                this.tertiaryMediator.removeSource(source);
            }
            Iterator pickupSources = oldSession.getPickupLocations().elementIterator();
            while (pickupSources.hasNext()) {
                LiveData location = (LiveData) pickupSources.next();
                this.primaryMediator.removeSource(location);
            }
            Iterator dropoffSources = oldSession.getDropoffLocations().elementIterator();
            while (dropoffSources.hasNext()) {
                LiveData location = (LiveData) dropoffSources.next();
                this.secondaryMediator.removeSource(location);
            }
            this.sessionTripData.removeSource(oldSession.getTripLiveData());
            this.sessionStatus.removeSource(oldSession.getPolylineLiveData());
        }
        // A null newSession only clears the old wiring, leaving the zzcg fields with no session
        // sources.
        if (newSession != null) {
            Iterator trafficSources = newSession.getTrafficSegments().elementIterator();
            while (trafficSources.hasNext()) {
                MutableLiveData source = (MutableLiveData) trafficSources.next();
                // Each source forwards its values straight into the field through setValue, so the
                // field holds the latest value from whichever source changed last.
                this.tertiaryMediator.addSource(source, this.tertiaryMediator::setValue);
            }
            Iterator pickupSources = newSession.getPickupLocations().elementIterator();
            while (pickupSources.hasNext()) {
                MutableLiveData source = (MutableLiveData) pickupSources.next();
                this.primaryMediator.addSource(source, this.primaryMediator::setValue);
            }
            Iterator dropoffSources = newSession.getDropoffLocations().elementIterator();
            while (dropoffSources.hasNext()) {
                MutableLiveData source = (MutableLiveData) dropoffSources.next();
                this.secondaryMediator.addSource(source, this.secondaryMediator::setValue);
            }
            this.sessionTripData.addSource(newSession.getTripLiveData(), this.sessionTripData::setValue);
            this.sessionStatus.addSource(newSession.getPolylineLiveData(), this.sessionStatus::setValue);
            // Stored settings are replayed after the sources are attached, so the new session
            // starts with every marker, polyline and traffic style set earlier, including those
            // set while no session existed.
            for (Map.Entry entry : (Set<Map.Entry>) this.markerOptions.entrySet()) {
                newSession.addMarker((zzgd) entry.getKey(), (MarkerOptions) entry.getValue());
            }
            for (Map.Entry entry2 : (Set<Map.Entry>) this.polylineOptions.entrySet()) {
                newSession.addPolyline((zzga) entry2.getKey(), (PolylineOptions) entry2.getValue());
            }
            for (Map.Entry entry3 : (Set<Map.Entry>) this.trafficStyles.entrySet()) {
                newSession.setTrafficStyle((zzga) entry3.getKey(), (TrafficStyle) entry3.getValue());
            }
            // refresh is called last, once sources and settings are in place.
            newSession.refresh();
        }
        // Assigned last, so the next change detaches exactly what was attached here.
        this.session = newSession;
    }
}
