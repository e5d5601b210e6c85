/*
 * Keeps the map's drawings in step with the session holder's LiveData streams and implements the
 * public ConsumerController calls. Once zzb attaches a map, observers redraw route polylines per
 * zzga kind, single markers per zzgd kind and marker lists per zzgd kind, and a session change
 * replays everything the active session holds. Before that, each drawing method returns early.
 * Each public method first reports to zzp when it is set, then acts on zzf, and passes any Error
 * or RuntimeException to zzha.zzb before rethrowing it. Auto camera works through zzj observing
 * zzf.zzd().
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.google.android.gms.internal.transportation_consumer.zzfa;
import com.google.android.gms.internal.transportation_consumer.zzfu;
import com.google.android.gms.internal.transportation_consumer.zzfw;
import com.google.android.gms.internal.transportation_consumer.zzfx;
import com.google.android.gms.internal.transportation_consumer.zzfy;
import com.google.android.gms.internal.transportation_consumer.zzga;
import com.google.android.gms.internal.transportation_consumer.zzgb;
import com.google.android.gms.internal.transportation_consumer.zzgc;
import com.google.android.gms.internal.transportation_consumer.zzgd;
import com.google.android.gms.internal.transportation_consumer.zzge;
import com.google.android.gms.internal.transportation_consumer.zzgo;
import com.google.android.gms.internal.transportation_consumer.zzha;
import com.google.android.gms.internal.transportation_consumer.zzhf;
import com.google.android.gms.internal.transportation_consumer.zzwl;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.model.Cap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.RoundCap;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.Location;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.MarkerType;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.ProjectedRouteEta;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TerminalLocation;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TrafficData;
import com.google.android.libraries.mapsplatform.transportation.consumer.sessions.Session;

import cache.CacheManager;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import versions.Versions;

@SuppressLint({"RestrictedApi"})
final class zzb implements ConsumerController {
    // Cap for the inner ends of traffic segments, so that pieces next to each other join with
    // round ends; only the first and last segment keep the route's own caps.
    private static final Cap zza = new RoundCap();
    private final Context zzg;
    private final Observer zzj;
    private final zzcg zzq;
    private final zzgo zzf;
    private final LifecycleOwner zzh;
    // Random id made per controller and sent with every report to zzp, next to the session's id.
    private final String zze;
    // Display density as a whole multiple of the 160 dpi baseline, with integer division
    // truncating: 480 dpi gives 3, 420 dpi gives 2 and 120 dpi gives 0. It is passed to the trip
    // status whenever a camera update is computed.
    private final int zzi;
    // Route polylines per zzga kind; a kind drawn with traffic data can hold several segment
    // polylines, while zzq leaves exactly one.
    private final Map zzb = new EnumMap(zzga.class);
    // One marker per zzgd kind, filled by zzd and read by getConsumerMarker.
    private final Map zzc = new EnumMap(zzgd.class);
    // Marker lists per zzgd kind, each list rebuilt as a whole by zzp.
    private final Map zzd = new EnumMap(zzgd.class);
    private ConsumerController.OnConsumerMarkerClickCallback zzk;
    private ConsumerController.OnProjectedRouteUpdateCallback zzl;
    private zzhf zzp;
    // The attached map, null until zzb runs; zzn() checks it so that drawing is skipped before
    // then.
    private zzk zzo;
    private zzcc zzn;
    private zzch zzm;

    public zzb(Context context, LifecycleOwner lifecycleOwner, zzgo sessionHolder, zzcg cameraConfig) {
        this.zzg = context;
        this.zzf = sessionHolder;
        this.zzh = lifecycleOwner;
        this.zzq = cameraConfig;
        this.zze = UUID.randomUUID().toString();
        this.zzi = context.getResources().getDisplayMetrics().densityDpi / 160;
        // Kept as one instance so that setAutoCameraEnabled can add and later remove the same
        // observer.
        this.zzj = (Observer<zzfu>) this::zzc;
    }

    private final Session zzl() {
        // Current value of the holder's session LiveData, null when no session is shown.
        return (Session) this.zzf.zzj().getValue();
    }

    private final String zzm() {
        Session session = this.zzl();
        return session != null ? session.zzf() : null;
    }

    private final boolean zzn() {
        return this.zzo != null;
    }

    // Redraws one route kind from its metadata. Empty points remove every polyline of that kind.
    // With traffic coloring on for the kind and at least one speed interval, the route is split
    // into one polyline per interval, reusing existing polylines by index and removing any
    // surplus; otherwise zzq draws it as a single line.
    private final void zzo(zzgb metadata) {
        if (!this.zzn())
            return;

        zzga kind = metadata.zza();
        if (!this.zzb.containsKey(kind)) {
            this.zzb.put(kind, new ArrayList());
        }

        if (metadata.zzb().isEmpty()) {
            List polylines = (List) this.zzb.get(kind);
            Iterator iter = polylines.iterator();
            while (iter.hasNext()) {
                ((Polyline) iter.next()).remove();
            }
            polylines.clear();
            return;
        }

        PolylineOptions baseOptions = metadata.zzh();
        if (baseOptions == null) {
            // Falls back to the kind's default style when the metadata carries none.
            baseOptions = this.zzm.zzc(metadata.zza());
        }

        // Traffic color set for this kind and the metadata's zzd value; its zza() decides whether
        // traffic segments are drawn.
        zzfa trafficColors = this.zzm.zzd(
                metadata.zza(),
                metadata.zzd());

        if (trafficColors.zza()) {
            int trafficSegments = metadata.zzc().size();
            // Coloring is on but there are no intervals, so the route is drawn as one polyline.
            if (trafficSegments == 0) {
                this.zzq(baseOptions, metadata);
                return;
            }

            List existingPolylines = (List) this.zzb.get(metadata.zza());
            if (existingPolylines == null) {
                existingPolylines = new ArrayList();
                this.zzb.put(metadata.zza(), existingPolylines);
            }

            for(int i = 0; i < trafficSegments; ++i) {
                Polyline existingSegment = null;
                // Reuses the polyline already at this index, so that zzs only updates its points
                // and any changed style instead of creating a new one.
                if (i < existingPolylines.size()) {
                    existingSegment = (Polyline) existingPolylines.get(i);
                }

                TrafficData.SpeedReadingInterval interval = (TrafficData.SpeedReadingInterval) metadata.zzc().get(i);
                // Each segment works on the options returned by zzgb.zzi, and its color, z-index
                // and caps are set on that result.
                PolylineOptions segmentOptions = zzgb.zzi(baseOptions);
                int color =
                        trafficColors.zza()
                                ? trafficColors.zzb(interval.getSpeedType()).intValue()
                                : segmentOptions.getColor();
                segmentOptions.color(color);

                // Each speed type gets its own small z-index offset so the segments stack in a fixed order.
                float zIndex = segmentOptions.getZIndex();
                // With a base z-index of 1.0, speed types 1, 2 and 3 give 1.01, 1.02 and 1.03; any
                // other type keeps 1.0.
                if (trafficColors.zza()) {
                    switch(interval.getSpeedType()) {
                        case 1:
                            zIndex += 0.01F;
                            break;
                        case 2:
                            zIndex += 0.02f;
                            break;
                        case 3:
                            zIndex += 0.03f;
                            break;
                        default:
                            break;
                    }
                }

                segmentOptions.zIndex(zIndex);
                // Only the first segment keeps the route's start cap and only the last keeps its
                // end cap; every joint in between gets the round cap.
                if (i == 0) {
                    segmentOptions.startCap(segmentOptions.getStartCap());
                } else {
                    segmentOptions.startCap(zza);
                }

                if (i == metadata.zzc().size() - 1) {
                    segmentOptions.endCap(segmentOptions.getEndCap());
                } else {
                    segmentOptions.endCap(zza);
                }

                // The interval's end index is inclusive, so one is added for subList's exclusive
                // bound and the result is clamped to the point count: an interval 3..7 over 6
                // points yields subList(3, 6).
                int endIndex = Math.min(interval.getEndIndex() + 1, metadata.zzb().size());
                Polyline segment = this.zzs(
                        existingSegment,
                        segmentOptions,
                        metadata.zzb().subList(interval.getStartIndex(), endIndex));

                // Only new polylines are appended, because a reused one already sits at index i.
                if (existingSegment == null) {
                    existingPolylines.add(segment);
                }
            }

            // Removes polylines left from an earlier update that had more intervals, taking them
            // from the end: 5 old and 3 new removes two.
            while (existingPolylines.size() > trafficSegments) {
                ((Polyline) existingPolylines.get(existingPolylines.size() - 1)).remove();
                existingPolylines.remove(existingPolylines.size() - 1);
            }

        } else {
            this.zzq(baseOptions, metadata);
        }
    }

    // Rebuilds every marker of one kind from list metadata. It removes and clears the previous
    // list, then builds metadata with the list's zzf value and rotation 0 for each terminal
    // location and creates the marker through zze. Only markers that were actually created are
    // kept.
    private final void zzp(zzfw markerListMetadata) {
        if (!this.zzn())
            return;

        zzgd kind = markerListMetadata.zza();
        List markers = (List) this.zzd.get(kind);
        if (markers == null) {
            markers = new ArrayList();
            this.zzd.put(kind, markers);
        } else {
            Iterator iter = markers.iterator();
            while (iter.hasNext()) {
                Marker marker = (Marker) iter.next();
                if (marker != null)
                    marker.remove();
            }
            markers.clear();
        }

        Iterator terminalMarkers = markerListMetadata.zzc().zza_4();
        while (terminalMarkers.hasNext()) {
            Location location = (TerminalLocation) terminalMarkers.next();
            zzgc metaBuilder = zzge.zzf();
            metaBuilder.zza(markerListMetadata.zza());
            metaBuilder.zzc(markerListMetadata.zzf());
            zzfx posBuilder = zzfy.zzc();
            posBuilder.zza(location.getLatLng());
            markerListMetadata.zzb();
            posBuilder.zzb(0.0F);
            metaBuilder.zzb(posBuilder.zzd());
            Marker createdMarker = this.zze(metaBuilder.zze());
            if (createdMarker != null) {
                markers.add(createdMarker);
            }
        }
    }

    // Draws a kind as a single polyline: it creates one when the list is empty, otherwise it
    // updates the first in place and removes the rest, so the list always ends with exactly one
    // entry.
    private final void zzq(PolylineOptions styleOptions, zzgb meta) {
        List polylines = (List) this.zzb.get(meta.zza());
        if (polylines == null) {
            polylines = new ArrayList();
            this.zzb.put(meta.zza(), polylines);
        }

        if (polylines.isEmpty()) {
            polylines.add(this.zzr(styleOptions, meta.zzb()));
        } else {
            Polyline lastPolyline = (Polyline) polylines.get(0);
            this.zzs(lastPolyline, styleOptions, meta.zzb());

            for(int i = 1; i < polylines.size(); ++i) {
                ((Polyline) polylines.get(i)).remove();
            }

            polylines.clear();
            polylines.add(lastPolyline);
        }
    }

    // Adds a new polyline to the map and tags it with its style options, so that zzs can later
    // tell whether the style changed.
    private final Polyline zzr(PolylineOptions styleOptions, List points) {
        PolylineOptions pointsOptions = styleOptions.addAll(points);
        Polyline polyline = this.zzo.addPolyline(pointsOptions);
        polyline.setTag(styleOptions);
        return polyline;
    }

    // Creates a polyline when none is given. Otherwise it reapplies every style property only when
    // zzgb.zzj reports that the tagged earlier style differs, and retags it, while the points are
    // replaced on every call.
    private final Polyline zzs(Polyline currentLine, PolylineOptions styleOptions, List latLngs) {
        if (currentLine == null) {
            return this.zzr(styleOptions, latLngs);
        }

        PolylineOptions lastStyle = (PolylineOptions) currentLine.getTag();
        if (!zzgb.zzj(lastStyle, styleOptions)) {
            currentLine.setEndCap(styleOptions.getEndCap());
            currentLine.setPattern(styleOptions.getPattern());
            currentLine.setStartCap(styleOptions.getStartCap());
            currentLine.setWidth(styleOptions.getWidth());
            currentLine.setZIndex(styleOptions.getZIndex());
            currentLine.setClickable(styleOptions.isClickable());
            currentLine.setGeodesic(styleOptions.isGeodesic());
            currentLine.setVisible(styleOptions.isVisible());
            currentLine.setColor(styleOptions.getColor());
            currentLine.setJointType(styleOptions.getJointType());
            currentLine.setTag(styleOptions);
        }

        currentLine.setPoints(latLngs);
        return currentLine;
    }

    // Also called inside this class, by getCameraUpdate and the session observer, so those paths
    // report through zzp as well.
    @Override
    public final Session getActiveSession() {
        try {
            if (this.zzp != null) {
                this.zzp.zzF(this.zzm(), this.zze);
            }

            return this.zzl();
        } catch (Error | RuntimeException t) {
            zzha.zzb(t);
            throw t;
        }
    }

    // Returns null without a session or trip status; otherwise the trip status computes the update
    // from zzi and the two camera config values, the same inputs zzc uses when animating.
    @Override
    public final CameraUpdate getCameraUpdate() {
        try {
            if (this.zzp != null) {
                this.zzp.zzH(this.zzm(), this.zze);
            }

            Session session = this.getActiveSession();
            zzfu tripStatus = session != null ? session.zzj() : null;
            if (tripStatus == null)
                return null;

            return tripStatus
                    .zzg(this.zzi,
                            this.zzq.zza(),
                            this.zzq.zzb());
        } catch (Error | RuntimeException t) {
            zzha.zzb(t);
            throw t;
        }
    }

    // Null until zzb has attached a map and created the style.
    @Override
    public final ConsumerMapStyle getConsumerMapStyle() {
        try {
            return this.zzn;
        } catch (Error | RuntimeException t) {
            zzha.zzb(t);
            throw t;
        }
    }

    // Translates the public marker type to a zzgd kind through zzge.zza, and an unknown type gives
    // null. Only single markers from zzc are returned, never markers from the lists in zzd.
    @Override
    public final Marker getConsumerMarker(@MarkerType int markerType) {
        try {
            if (this.zzp != null) {
                this.zzp.zzJ(this.zzm(), this.zze, markerType);
            }

            zzgd markerKind = (zzgd) zzge.zza.get(markerType);
            if (markerKind == null) {
                return null;
            } else {
                return (Marker) this.zzc.get(markerKind);
            }
        } catch (Error | RuntimeException t) {
            zzha.zzb(t);
            throw t;
        }
    }

    // Only clears the holder's session; this method itself removes no drawings.
    @Override
    public final void hideAllSessions() {
        try {
            if (this.zzp != null) {
                this.zzp.zzG(this.zzm(), this.zze);
            }

            this.zzf.zzo(null);
        } catch (Error | RuntimeException t) {
            zzha.zzb(t);
            throw t;
        }
    }

    @Override
    public final boolean isAutoCameraEnabled() {
        try {
            if (this.zzp != null) {
                this.zzp.zzK(this.zzm(), this.zze);
            }

            // The flag lives in the holder, not in this controller.
            return this.zzf.zzk();
        } catch (Error | RuntimeException t) {
            zzha.zzb(t);
            throw t;
        }
    }

    // Stores the flag, then reads it back through isAutoCameraEnabled, which reports to zzp again,
    // to attach zzj to the holder's zzd stream under the lifecycle owner or to detach it.
    @Override
    public final void setAutoCameraEnabled(boolean enabled) {
        try {
            if (this.zzp != null) {
                this.zzp.zzI(this.zzm(), this.zze, enabled);
            }

            this.zzf.zzp(enabled);
            if (this.isAutoCameraEnabled()) {
                this.zzf.zzd().observe(this.zzh, this.zzj);
            } else {
                this.zzf.zzd().removeObserver(this.zzj);
            }
        } catch (Error | RuntimeException t) {
            zzha.zzb(t);
            throw t;
        }
    }

    @Override
    public final void setOnConsumerMarkerClickCallback(ConsumerController.OnConsumerMarkerClickCallback callback) {
        try {
            this.zzk = callback;
        } catch (Error | RuntimeException t) {
            zzha.zzb(t);
            throw t;
        }
    }

    @Override
    public final void setOnProjectedRouteUpdateCallback(ConsumerController.OnProjectedRouteUpdateCallback callback) {
        try {
            this.zzl = callback;
        } catch (Error | RuntimeException t) {
            zzha.zzb(t);
            throw t;
        }
    }

    @Override
    public final void showSession(Session session) {
        try {
            if (this.zzp != null) {
                zzhf logger = this.zzp;
                logger.zzE(session.zzf(), this.zze);
            }

            // A null session is rejected before the holder is changed.
            Objects.requireNonNull(session);
            this.zzf.zzo(session);
        } catch (Error | RuntimeException t) {
            zzha.zzb(t);
            throw t;
        }
    }

    // Observes the holder's zze stream, keeps the latest value in zzp and forwards it to the map
    // style when one exists. Because zzb also hands the current zzp to the new style, the style
    // gets the latest value whichever of zza and zzb runs first.
    public final void zza() {
        CacheManager.Entry defaultEntry = CacheManager.DEFAULT;
        int currentVersion = Versions.CURRENT;
        LiveData liveData = this.zzf.zze();
        LifecycleOwner owner = this.zzh;
        Observer observer = (Observer<zzhf>) (item) -> {
            this.zzp = item;
            if (zzn != null) {
                zzn.zza(item);
            }
        };
        liveData.observe(owner, observer);
    }

    // Attaches a map and starts drawing. The map is stored first so that the observers registered
    // below, which LiveData can call at once when a value is present and the owner is active, pass
    // the zzn() check. It ends by turning on auto camera.
    @SuppressLint({"MissingPermission"})
    public final void zzb(zzbz mapSource) {

        this.zzo = mapSource;
        this.zzm = zzch.zza(this.zzg);
        this.zzn = new zzcc(this.zzf, this.zzm);
        this.zzn.zza(this.zzp);

        mapSource.setIndoorEnabled(false);
        mapSource.zzf(new zzi(this));
        // Every stream is observed under the same lifecycle owner: single markers go to zzd, route
        // polylines to zzo, marker lists to zzp and projected ETA to zzf.
        LiveData liveData = this.zzf.zza();
        LifecycleOwner owner = this.zzh;
        Observer observer = (Observer<zzge>) this::zzd;
        liveData.observe(owner, observer);
        liveData = this.zzf.zzb();
        owner = this.zzh;
        observer = (Observer<zzgb>) (polyline) -> {
            zzo(polyline);
        };
        liveData.observe(owner, observer);
        liveData = this.zzf.zzc();
        owner = this.zzh;
        observer = (Observer<zzfw>) (marker) -> zzp(marker);
        liveData.observe(owner, observer);
        liveData = this.zzf.zzf();
        owner = this.zzh;
        observer = (Observer<ProjectedRouteEta>) this::zzf;
        liveData.observe(owner, observer);

        liveData = this.zzf.zzj();
        owner = this.zzh;
        // On a session change, replays the active session's polylines and clears every kind that
        // session no longer has. The value passed in is not used; the session is read again
        // through getActiveSession.
        observer = (Observer<Session>) (session) -> {
            HashSet removedPolylineKinds = new HashSet();
            Session currentSession = this.getActiveSession();

            zzwl empty = zzwl.zzh();
            zzwl waypoints = currentSession != null ? currentSession.zzh() : empty;

            Iterator iter = waypoints.zza_4();
            while (iter.hasNext()) {
                zzgb currentPolyline = (zzgb) iter.next();
                if (currentPolyline != null) {
                    this.zzo(currentPolyline);
                    removedPolylineKinds.add(currentPolyline.zza());
                }
            }

            // Kinds not drawn above are cleared, so with no session every kind is cleared.
            zzga[] kinds = zzga.values();
            for(int i = 0; i < kinds.length; ++i) {
                zzga kind = kinds[i];
                if (!removedPolylineKinds.contains(kind)) {
                    List polylines = (List) this.zzb.get(kind);
                    if (polylines != null) {
                        Iterator polylineIter = polylines.iterator();

                        while(polylineIter.hasNext()) {
                            Polyline polyline = (Polyline) polylineIter.next();
                            polyline.remove();
                        }

                        polylines.clear();
                    }
                }
            }

            currentSession = this.getActiveSession();
            // Markers are rebuilt only when both a map and a session exist; with no session the
            // old markers stay on the map.
            if (this.zzn() == true && currentSession != null) {
                Iterator markerIter = zzc.values().iterator();

                Iterator listIter;
                Marker marker;
                while (markerIter.hasNext()) {
                    marker = (Marker) markerIter.next();
                    if (marker != null) {
                        marker.remove();
                    }
                }

                // Clearing zzc before the replay makes zzd create fresh markers instead of
                // updating removed ones it would otherwise still find in the map.
                zzc.clear();
                listIter = this.zzd.values().iterator();

                while (listIter.hasNext()) {
                    List markers = (List) listIter.next();
                    Iterator listMarkerIter = markers.iterator();

                    while (listMarkerIter.hasNext()) {
                        marker = (Marker) listMarkerIter.next();
                        if (marker != null) {
                            marker.remove();
                        }
                    }
                }

                this.zzd.clear();
                // Replays the session's single markers first, then its marker lists.
                iter = currentSession.zzg().zza_4();
                while (iter.hasNext()) {
                    zzd((zzge) iter.next());
                }

                iter = currentSession.zzi().zza_4();
                while (iter.hasNext()) {
                    zzp((zzfw) iter.next());
                }

            }
        };

        liveData.observe(owner, observer);
        this.setAutoCameraEnabled(true);
    }

    // Auto camera observer: it animates the map to the update computed from the trip status, using
    // the status's zze value as the duration. Unlike the public methods, an Error or
    // RuntimeException is passed to zzha.zzb and not rethrown, so it does not escape the observer.
    public final void zzc(zzfu tripStatus) {
        if (this.zzo == null || tripStatus == null)
            return;

        try {
            CameraUpdate cameraUpdate = tripStatus.zzg(
                    this.zzi,
                    this.zzq.zza(),
                    this.zzq.zzb());
            if (cameraUpdate != null) {
                this.zzo.animateCamera(cameraUpdate,
                        tripStatus.zze(),
                        null);
            }
        } catch (Error | RuntimeException t) {
            zzha.zzb(t);
        }
    }

    // Updates the single marker of one kind. Without a position the marker is removed; an existing
    // marker is updated in place, and otherwise zze makes a new one, which is stored when it was
    // created.
    public final void zzd(zzge meta) {
        if (!this.zzn())
            return;

        zzgd markerKind = meta.zza();
        Marker currentMarker = (Marker) this.zzc.get(markerKind);

        if (meta.zzb() == null) {
            Marker removedMarker = (Marker) this.zzc.remove(markerKind);
            if (removedMarker != null) {
                removedMarker.remove();
            }
            return;
        }

        if (currentMarker != null) {
            // The target style is the metadata's options, or the kind's default when it has none.
            MarkerOptions targetOptions = meta.zze();
            if (targetOptions == null) {
                targetOptions = this.zzm.zzb(markerKind);
            }

            // The earlier metadata is the marker's tag, set either by zze or at the end of this
            // branch.
            zzge currentMeta = (zzge) currentMarker.getTag();
            MarkerOptions existingOptions = null;
            if (currentMeta != null) {
                existingOptions = currentMeta.zze();
            }

            // Style setters run only when zzge.zzh reports that the options differ. Flat and
            // z-index are written only when they change. The icon is written when the earlier
            // options were absent or had another icon, and they are absent whenever the earlier
            // metadata used the default style.
            if (!zzge.zzh(targetOptions, existingOptions)) {
                currentMarker.setAlpha(targetOptions.getAlpha());
                currentMarker.setAnchor(targetOptions.getAnchorU(), targetOptions.getAnchorV());
                currentMarker.setDraggable(targetOptions.isDraggable());
                currentMarker.setInfoWindowAnchor(targetOptions.getInfoWindowAnchorU(), targetOptions.getInfoWindowAnchorV());
                currentMarker.setSnippet(targetOptions.getSnippet());
                currentMarker.setTitle(targetOptions.getTitle());
                currentMarker.setVisible(targetOptions.isVisible());
                if (currentMarker.isFlat() != targetOptions.isFlat()) {
                    currentMarker.setFlat(targetOptions.isFlat());
                }

                if (currentMarker.getZIndex() != targetOptions.getZIndex()) {
                    currentMarker.setZIndex(targetOptions.getZIndex());
                }

                if (existingOptions == null || !Objects.equals(existingOptions.getIcon(), targetOptions.getIcon())) {
                    currentMarker.setIcon(targetOptions.getIcon());
                }
            }

            // Rotation and position are applied on every update, even when the style is unchanged.
            zzfy pos = meta.zzb();
            if (pos != null) {
                currentMarker.setRotation(pos.zzb());

                LatLng pt = pos.zza();
                if (pt != null) {
                    currentMarker.setPosition(pt);
                }
            }

            // Stores this metadata so that the next update compares against it.
            currentMarker.setTag(meta);
        } else {
            currentMarker = this.zze(meta);
            if (currentMarker != null) {
                this.zzc.put(markerKind, currentMarker);
            }
        }
    }

    // Adds a marker for the metadata and returns null when there is no map, position or
    // coordinate. When the metadata has no options, the kind's default options are used and handed
    // with the kind to the session's zzp. The marker is tagged with its metadata, which zzd and
    // zzk read back.
    public final Marker zze(zzge markerMetadata) {
        if (!this.zzn())
            return null;

        zzfy position = markerMetadata.zzb();
        if (position == null)
            return null;

        LatLng pt = position.zza();
        if (pt == null)
            return null;

        MarkerOptions markerOpts = markerMetadata.zze();
        if (markerOpts == null) {
            markerOpts = this.zzm.zzb(markerMetadata.zza());
            Session session = this.getActiveSession();
            if (session != null) {
                session.zzp(markerMetadata.zza(), markerOpts);
            }
        }

        Marker marker = this.zzo.addMarker(markerOpts.position(pt).rotation(position.zzb()));
        if (marker != null) {
            marker.setTag(markerMetadata);
        }

        return marker;
    }

    // Forwards projected route ETA updates to the callback and drops them when no callback is set.
    public final void zzf(ProjectedRouteEta eta) {
        if (this.zzl == null) {
            return;
        }

        this.zzl.onProjectedRouteUpdate(eta);
    }

    // Handles a marker click. Markers that are not tagged with zzge metadata, or whose kind has no
    // public type in zzge.zza.zzb(), are ignored. Otherwise the type is reported to zzp and a zza
    // built from this controller, the type and the metadata is passed to the click callback.
    // Returns false in every case.
    public final boolean zzk(Marker marker) {
        Object tag = marker.getTag();
        if (!(tag instanceof zzge)) {
            return false;
        }

        zzge metadata = (zzge) tag;
        Integer typeValue = (Integer) zzge.zza.zzb().get(metadata.zza());
        if (typeValue == null) {
            return false;
        }

        if (this.zzp != null) {
            this.zzp.zzu(this.zzm(), this.zze, typeValue.intValue());
        }

        if (this.zzk != null) {
            this.zzk.onConsumerMarkerClick(new zza(this, typeValue, metadata));
        }

        return false;
    }
}
