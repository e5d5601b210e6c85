package com.google.android.gms.internal.transportation_consumer;

/**
 * Stand-in for Fleet Engine's trip message as GetTrip returns it (its generated class is not in
 * the app): the versions of its route, remaining route, stops' states and attributes, a
 * version not set reading as the default.
 */
public final class zzaym extends zzaqi implements zzarv {
    static final zzaym DEFAULT_INSTANCE = new zzaym();
    zzast routeVersion;
    zzast remainingRouteVersion;
    zzast remainingWaypointsVersion;
    zzast attributesVersion;
    zzast intermediateDestinationsVersion;

    /** The default instance. */
    public static zzaym zzax() {
        return DEFAULT_INSTANCE;
    }

    private static zzast orDefault(zzast version) {
        return version == null ? zzast.DEFAULT_INSTANCE : version;
    }

    /** The route's version. */
    public zzast zzad() {
        return orDefault(routeVersion);
    }

    /** The stops' states' version. */
    public zzast zzag() {
        return orDefault(remainingWaypointsVersion);
    }

    /** The remaining route's version. */
    public zzast zzaq() {
        return orDefault(remainingRouteVersion);
    }

    /** Whether the route's version is set. */
    public boolean zzac() {
        return routeVersion != null;
    }

    /** Whether the stops' states' version is set. */
    public boolean zzaf() {
        return remainingWaypointsVersion != null;
    }

    /** Whether the attributes' version is set. */
    public boolean zzar() {
        return attributesVersion != null;
    }

    /** Whether the intermediate destinations' version is set. */
    public boolean zzR() {
        return intermediateDestinationsVersion != null;
    }

    /** The intermediate destinations' version. */
    public zzast zzS() {
        return orDefault(intermediateDestinationsVersion);
    }

    /** The attributes' version. */
    public zzast zzas() {
        return orDefault(attributesVersion);
    }

    @Override
    public Object zzp(int method, Object arg0, Object arg1) {
        return method == NEW_MUTABLE_INSTANCE ? new zzaym() : DEFAULT_INSTANCE;
    }
}
