package com.google.android.gms.internal.transportation_consumer;

/**
 * Stand-in for Fleet Engine's GetTrip request message (its generated class is not in the app):
 * the request header, the trip's name, the versions of the route, the remaining route,
 * the stops' states and the attributes the caller holds, and the trip view; built by
 * {@link zzaxo}.
 */
public final class zzaxp extends zzaqi implements zzarv {
    static final zzaxp DEFAULT_INSTANCE = new zzaxp();
    zzaxx header;
    String name = "";
    zzast routeVersion;
    zzast remainingRouteVersion;
    zzast remainingWaypointsVersion;
    zzast attributesVersion;
    int view;

    /** A new builder. */
    public static zzaxo zzf() {
        return (zzaxo) DEFAULT_INSTANCE.zzC();
    }

    /** A builder holding the request's values. */
    public static zzaxo zzg(zzaxp request) {
        zzaxo builder = zzf();
        builder.zza(request.header).zzb(request.name).zzc(request.routeVersion);
        builder.zzd(request.remainingRouteVersion).zze(request.remainingWaypointsVersion);
        return builder.zzf(request.attributesVersion).zzg(request.view);
    }

    @Override
    public Object zzp(int method, Object arg0, Object arg1) {
        if (method == NEW_BUILDER) {
            return new zzaxo();
        }
        return method == NEW_MUTABLE_INSTANCE ? new zzaxp() : DEFAULT_INSTANCE;
    }

    @Override
    public String toString() {
        return "GetTripRequest{name=" + name + ", view=" + view + "}";
    }
}
