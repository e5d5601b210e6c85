/*
 * Abstract marker-list metadata with final equality, hashing and option handling shared by its
 * subclasses. zzg supplies a builder preset with zzwl.zzh() as the locations and rotation 0.0f, so
 * only a marker kind is still needed before building.
 */
package com.google.android.gms.internal.transportation_consumer;

import com.google.android.gms.maps.model.MarkerOptions;

import java.util.Objects;

public abstract class zzfw {
    public abstract zzgd zza();

    public abstract float zzb();

    public abstract zzwl zzc();

    public abstract MarkerOptions zzd();

    public abstract zzfv zze();

    public static zzfv zzg() {
        zzfl builder = new zzfl();
        builder.zzc(zzwl.zzh());
        builder.zzb(0.0f);
        return builder;
    }

    @Override
    public final boolean equals(Object object) {
        if (!(object instanceof zzfw)) return false;
        zzfw markerListMetadata = (zzfw)object;
        // Rotation is fetched from the other object but not compared. Equality rests on the kind,
        // the locations and the marker options, with the options checked through zzge.zzh.
        if (!Objects.equals(this.zza(), markerListMetadata.zza())) return false;
        markerListMetadata.zzb();
        if (!Objects.equals(this.zzc(), markerListMetadata.zzc())) return false;
        if (!zzge.zzh(this.zzd(), markerListMetadata.zzd())) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        MarkerOptions markerOptions = this.zzd();
        if (markerOptions == null) {
            // The hash uses a constant 0.0f for rotation, consistent with equals ignoring it. When
            // options exist, their style fields are added.
            return Objects.hash(this.zza(), Float.valueOf(0.0f), this.zzc());
        }
        return Objects.hash(this.zza(), Float.valueOf(0.0f), this.zzc(), markerOptions.getTitle(), markerOptions.getSnippet(), markerOptions.getIcon(), Float.valueOf(markerOptions.getAnchorU()), Float.valueOf(markerOptions.getAnchorV()), markerOptions.isDraggable(), markerOptions.isVisible(), markerOptions.isFlat(), Float.valueOf(markerOptions.getInfoWindowAnchorU()), Float.valueOf(markerOptions.getInfoWindowAnchorV()), Float.valueOf(markerOptions.getAlpha()), Float.valueOf(markerOptions.getZIndex()));
    }

    public final MarkerOptions zzf() {
        MarkerOptions markerOptions = this.zzd();
        if (markerOptions == null) {
            return null;
        }
        return zzge.zzg(markerOptions);
    }
}
