/*
 * Abstract polyline metadata that defines equality, hashing and copying of the polyline options
 * for every subclass. Options are compared field by field through zzj, and hashCode mixes the same
 * fields, so equal values hash alike. zzi and zzh hand out options cloned through a Parcel round
 * trip, and zza maps numeric codes to polyline kinds.
 */
package com.google.android.gms.internal.transportation_consumer;

import android.os.Parcel;

import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TrafficStyle;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Objects;

public abstract class zzgb {
    public static final zzvy<Integer, zzga> zza;

    static {
        // Polyline kinds keyed by their numeric code.
        zzvx<Integer, zzga> builder = new zzvx<>();
        builder.zza(1, zzga.ACTIVE_ROUTE);
        builder.zza(2, zzga.REMAINING_ROUTE);
        zza = builder.zzc();
    }

    public abstract zzga zza();

    public abstract zzwg zzb();

    public abstract zzwg zzc();

    public abstract TrafficStyle zzd();

    public abstract PolylineOptions zze();

    public abstract zzfz zzf();

    /**
     * Presets both lists to zzwg.zzj(), so a builder needs only a polyline kind before zzf
     * succeeds.
     */
    public static zzfz zzg() {
        zzfp builder = new zzfp();
        builder.zzb(zzwg.zzj());
        builder.zzc(zzwg.zzj());
        return builder;
    }

    public static PolylineOptions zzi(PolylineOptions polylineOptions) {
        // getClass() forces a NullPointerException on null input before any Parcel is obtained.
        polylineOptions.getClass();
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(polylineOptions, 0);
        // Rewinding to position 0 is required so that the read starts at the object just written.
        parcel.setDataPosition(0);
        polylineOptions = parcel.readParcelable(PolylineOptions.class.getClassLoader());
        // Recycles the Parcel back to its pool; the returned options are a new instance, separate
        // from the input.
        parcel.recycle();
        return polylineOptions;
    }

    public static boolean zzj(PolylineOptions polylineOptions, PolylineOptions polylineOptions2) {
        if (polylineOptions == null || polylineOptions2 == null) {
            // Two nulls count as equal; a single null never matches.
            return polylineOptions == polylineOptions2;
        }
        // Compares style only: caps, pattern, width, z-index, clickable, geodesic, visible, color
        // and joint type. The point list and other settings take no part.
        return Objects.equals(polylineOptions.getEndCap(), polylineOptions2.getEndCap()) && Objects.equals(polylineOptions.getPattern(), polylineOptions2.getPattern()) && Objects.equals(polylineOptions.getStartCap(), polylineOptions2.getStartCap()) && polylineOptions.getWidth() == polylineOptions2.getWidth() && polylineOptions.getZIndex() == polylineOptions2.getZIndex() && polylineOptions.isClickable() == polylineOptions2.isClickable() && polylineOptions.isGeodesic() == polylineOptions2.isGeodesic() && polylineOptions.isVisible() == polylineOptions2.isVisible() && polylineOptions.getColor() == polylineOptions2.getColor() && polylineOptions.getJointType() == polylineOptions2.getJointType();
    }

    @Override
    public final boolean equals(Object object) {
        if (!(object instanceof zzgb)) return false;
        zzgb polylineMetadata = (zzgb)object;
        // Options are checked first through zzj; the remaining fields use null-safe
        // Objects.equals.
        if (!zzgb.zzj(this.zze(), polylineMetadata.zze())) return false;
        if (!Objects.equals(this.zza(), polylineMetadata.zza())) return false;
        if (!Objects.equals(this.zzb(), polylineMetadata.zzb())) return false;
        if (!Objects.equals(this.zzc(), polylineMetadata.zzc())) return false;
        if (!Objects.equals(this.zzd(), polylineMetadata.zzd())) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        Object[] objectArray = new Object[]{this.zza(), this.zzb(), this.zzc(), this.zzd()};
        PolylineOptions polylineOptions = this.zze();
        if (polylineOptions != null) {
            Object[] optionValues = new Object[]{polylineOptions.getEndCap(), polylineOptions.getPattern(), polylineOptions.getStartCap(), Float.valueOf(polylineOptions.getWidth()), Float.valueOf(polylineOptions.getZIndex()), polylineOptions.isClickable(), polylineOptions.isGeodesic(), polylineOptions.isVisible(), polylineOptions.getColor(), polylineOptions.getJointType()};
            // When options exist, the 4 base values and 10 option values are joined into a
            // 14-element array, matching the fields that zzj compares.
            Object[] combined = (Object[])Array.newInstance(Object.class, 4 + optionValues.length);
            System.arraycopy(objectArray, 0, combined, 0, 4);
            System.arraycopy(optionValues, 0, combined, 4, optionValues.length);
            objectArray = combined;
        }
        return Arrays.hashCode(objectArray);
    }

    public final PolylineOptions zzh() {
        PolylineOptions polylineOptions = this.zze();
        if (polylineOptions == null) {
            return null;
        }
        // Callers get a Parcel-cloned copy, so changes to it leave the stored options untouched.
        return zzgb.zzi(polylineOptions);
    }
}
