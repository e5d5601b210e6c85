package com.google.android.gms.internal.transportation_consumer;

/** Stand-in for the builder of Fleet Engine's GetTrip request {@link zzaxp}. */
public final class zzaxo extends zzaqc implements zzarv {
    zzaxo() {
        super(zzaxp.DEFAULT_INSTANCE);
    }

    private zzaxp request() {
        zzi();
        return (zzaxp) zza;
    }

    /** Sets the request header. */
    public zzaxo zza(zzaxx header) { request().header = header; return this; }

    /** Sets the trip's name. */
    public zzaxo zzb(String name) { request().name = name; return this; }

    /** Sets the version of the route held. */
    public zzaxo zzc(zzast version) { request().routeVersion = version; return this; }

    /** Sets the version of the remaining route held. */
    public zzaxo zzd(zzast version) { request().remainingRouteVersion = version; return this; }

    /** Sets the version of the stops' states held. */
    public zzaxo zze(zzast version) { request().remainingWaypointsVersion = version; return this; }

    /** Sets the version of the attributes held. */
    public zzaxo zzf(zzast version) { request().attributesVersion = version; return this; }

    /** Sets the trip view asked for. */
    public zzaxo zzg(int view) { request().view = view; return this; }
}
