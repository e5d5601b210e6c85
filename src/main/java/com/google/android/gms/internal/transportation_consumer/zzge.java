package com.google.android.gms.internal.transportation_consumer;

import com.google.android.gms.maps.model.MarkerOptions;

import java.util.Objects;

/**
 * Stand-in for the consumer SDK's styled marker metadata: a marker's kind, its position data and
 * its style. Style options are compared by selected properties, as MarkerOptions has no value
 * equality.
 */
public abstract class zzge {
    /** Marker kinds keyed by their numeric type, as MarkerType numbers them. */
    public static final zzvy<Integer, zzgd> zza = new zzvx<Integer, zzgd>()
            .zza(1, zzgd.TRIP_VEHICLE).zza(2, zzgd.TRIP_PICKUP_POINT)
            .zza(3, zzgd.TRIP_DROPOFF_POINT).zza(4, zzgd.TRIP_INTERMEDIATE_DESTINATION).zzc();

    public abstract zzgd zza();

    public abstract zzfy zzb();

    public abstract MarkerOptions zzc();

    public abstract zzgc zzd();

    /** A builder; only the kind must still be supplied. */
    public static zzgc zze() {
        return new zzfr();
    }

    /** A copy of the options, so callers cannot change stored ones. */
    public static MarkerOptions zzg(MarkerOptions options) {
        MarkerOptions copy = new MarkerOptions().title(options.getTitle())
                .snippet(options.getSnippet()).icon(options.getIcon())
                .anchor(options.getAnchorU(), options.getAnchorV())
                .infoWindowAnchor(options.getInfoWindowAnchorU(), options.getInfoWindowAnchorV())
                .draggable(options.isDraggable()).visible(options.isVisible()).flat(options.isFlat())
                .rotation(options.getRotation()).alpha(options.getAlpha()).zIndex(options.getZIndex());
        if (options.getPosition() != null) {
            copy.position(options.getPosition());
        }
        return copy;
    }

    /** Two nulls are equal, a single null is not; else the style properties decide. */
    public static boolean zzh(MarkerOptions first, MarkerOptions second) {
        if (first == null || second == null) return first == second;
        return Objects.equals(first.getTitle(), second.getTitle())
                && Objects.equals(first.getSnippet(), second.getSnippet())
                && Objects.equals(first.getIcon(), second.getIcon())
                && first.getAnchorU() == second.getAnchorU() && first.getAnchorV() == second.getAnchorV()
                && first.isDraggable() == second.isDraggable() && first.isVisible() == second.isVisible()
                && first.isFlat() == second.isFlat()
                && first.getInfoWindowAnchorU() == second.getInfoWindowAnchorU()
                && first.getInfoWindowAnchorV() == second.getInfoWindowAnchorV()
                && first.getAlpha() == second.getAlpha() && first.getZIndex() == second.getZIndex();
    }

    @Override
    public final boolean equals(Object object) {
        if (!(object instanceof zzge)) return false;
        zzge other = (zzge) object;
        return zza() == other.zza() && Objects.equals(zzb(), other.zzb()) && zzh(zzc(), other.zzc());
    }

    @Override
    public final int hashCode() {
        MarkerOptions options = zzc();
        return options == null ? Objects.hash(zza(), zzb())
                : Objects.hash(zza(), zzb(), options.getTitle(), options.getSnippet(), options.getAlpha(), options.getZIndex());
    }
}
