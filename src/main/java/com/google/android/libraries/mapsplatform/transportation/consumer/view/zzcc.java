/*
 * Exposes per-kind marker, polyline and traffic styles, reading and writing them through the style
 * store zza and falling back to the defaults in zzb when the store has nothing for a kind. Each
 * public method first maps its int kind through zzge.zza or zzgb.zza, and an unknown kind is
 * logged rather than thrown. Reads and writes of marker and polyline options also notify the
 * optional listener zzc. Any Error or RuntimeException raised inside a method is passed to
 * zzha.zzb and then rethrown unchanged.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import android.util.Log;

import com.google.android.gms.internal.transportation_consumer.zzga;
import com.google.android.gms.internal.transportation_consumer.zzgb;
import com.google.android.gms.internal.transportation_consumer.zzgd;
import com.google.android.gms.internal.transportation_consumer.zzge;
import com.google.android.gms.internal.transportation_consumer.zzgo;
import com.google.android.gms.internal.transportation_consumer.zzha;
import com.google.android.gms.internal.transportation_consumer.zzhf;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.MarkerType;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.PolylineType;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TrafficStyle;

/** Default implementation of {@link ConsumerMapStyle}. */
final class zzcc implements ConsumerMapStyle {
  /**
   * Holds the caller-set styles. Marker options are read and written with zzg and zzl, polyline
   * options with zzh and zzm, and traffic styles with zzi and zzn.
   */
  private final zzgo zza;
  /**
   * Supplies a default for any kind the store has no value for, and the base that stored traffic
   * styles are merged over.
   */
  private final zzch zzb;

  /**
   * Stays null until zza(zzhf) is called, which is why every use checks it first.
   */
  private zzhf zzc;

  /** Initializes a map style object with the specified style source. */
  public zzcc(zzgo styleSource, zzch defaults) {
    this.zza = styleSource;
    this.zzb = defaults;
  }

  /**
   * An unknown marker kind returns null instead of throwing. A known kind that was never set
   * returns the zzb default, because zza.zzg then yields null.
   */
  @Override
  public MarkerOptions getMarkerStyleOptions(@MarkerType int markerKind) {
    try {
      zzgd kind = (zzgd) zzge.zza.get(markerKind);
      if (kind == null) {
        Log.e("ConsumerMapStyle", "Invalid MarkerType: " + markerKind);
        return null;
      }
      // The listener is told of the read before the lookup, whichever branch then supplies the
      // result.
      if (zzc != null) {
        zzc.zzL();
      }
      MarkerOptions options = zza.zzg(kind);
      return options != null ? zzge.zzg(options) : zzb.zzb(kind);
    } catch (Error | RuntimeException e) {
      // Report the failure before rethrowing it.
      zzha.zzb(e);
      throw e;
    }
  }

  /**
   * Follows the same steps as getMarkerStyleOptions: an unknown kind returns null, the listener
   * hears zzN, and the stored options take precedence over the zzb default.
   */
  @Override
  public PolylineOptions getPolylineStyleOptions(@PolylineType int polylineKind) {
    try {
      zzga kind = (zzga) zzgb.zza.get(polylineKind);
      if (kind == null) {
        Log.e("ConsumerMapStyle", "Invalid PolylineType: " + polylineKind);
        return null;
      }

      if (zzc != null) {
        zzc.zzN();
      }

      PolylineOptions options = zza.zzh(kind);
      return options != null ? zzgb.zzi(options) : zzb.zzc(kind);
    } catch (Error | RuntimeException e) {
      zzha.zzb(e);
      throw e;
    }
  }

  /**
   * Reads no stored polyline options and does not notify the listener. The stored TrafficStyle,
   * which may be null, is merged over the defaults by zzb.zzd, and zzc() converts the merged
   * result into the returned TrafficStyle.
   */
  @Override
  public TrafficStyle getPolylineTrafficStyle(@PolylineType int polylineKind) {
    try {
      zzga kind = (zzga) zzgb.zza.get(polylineKind);
      if (kind == null) {
        Log.e("ConsumerMapStyle", "Invalid PolylineType: " + polylineKind);
        return null;
      }
      return zzb.zzd(kind, zza.zzi(kind)).zzc();
    } catch (Error | RuntimeException e) {
      zzha.zzb(e);
      throw e;
    }
  }

  /**
   * A null markerOptions does not clear the kind. It stores the zzb default instead, so later
   * reads return that default from the store.
   */
  @Override
  public void setMarkerStyleOptions(@MarkerType int markerKind, MarkerOptions markerOptions) {
    try {
      zzgd kind = (zzgd) zzge.zza.get(markerKind);
      if (kind == null) {
        Log.e("ConsumerMapStyle", "Invalid MarkerType: " + markerKind);
        return;
      }
      MarkerOptions markerStyle;
      if (markerOptions != null) {
        if (markerOptions.getPosition() != null) {
          throw new IllegalArgumentException(
              "Marker position cannot be customized: " + markerOptions.getPosition());
        }
        // Only a rotation of exactly 0 passes, for example 0f passes and 90f throws.
        if (markerOptions.getRotation() != 0) {
          throw new IllegalArgumentException(
              "Marker rotation cannot be customized: " + markerOptions.getRotation());
        }
        // Draggability is rejected only for the vehicle kind, so a draggable pickup marker is
        // accepted.
        if (kind.equals(zzgd.TRIP_VEHICLE) && markerOptions.isDraggable()) {
          throw new IllegalArgumentException("Vehicle marker cannot be draggable.");
        }
        markerStyle = zzge.zzg(markerOptions);
      } else {
        markerStyle = zzb.zzb(kind);
      }
      // The listener receives the new style together with the value stored before this call, which
      // may be null. It must run before zza.zzl overwrites that value.
      if (zzc != null) {
        zzc.zzM(markerStyle, zza.zzg(kind));
      }

      zza.zzl(kind, markerStyle);
    } catch (Error | RuntimeException e) {
      zzha.zzb(e);
      throw e;
    }
  }

  /**
   * A null options stores the zzb polyline default. Non-null options must carry no points, for
   * example a single added LatLng throws.
   */
  @Override
  public void setPolylineStyleOptions(@PolylineType int polylineKind, PolylineOptions options) {
    try {
      zzga kind = (zzga) zzgb.zza.get(polylineKind);
      if (kind == null) {
        Log.e("ConsumerMapStyle", "Invalid PolylineType: " + polylineKind);
        return;
      }

      PolylineOptions polylineStyle;
      if (options == null) {
        polylineStyle = zzb.zzc(kind);
      } else {
        if (!options.getPoints().isEmpty()) {
          throw new IllegalArgumentException("Polyline points cannot be customized.");
        }
        polylineStyle = zzgb.zzi(options);
      }

      // The listener is called before zza.zzm so that zza.zzh still returns the previously stored
      // style.
      if (zzc != null) {
        zzc.zzO(polylineStyle, zza.zzh(kind));
      }
      zza.zzm(kind, polylineStyle);
    } catch (Error | RuntimeException e) {
      zzha.zzb(e);
      throw e;
    }
  }

  /**
   * The given TrafficStyle is stored without any validation, and null is allowed. When it is null,
   * zzb.zzd later returns the plain defaults.
   */
  @Override
  public void setPolylineTrafficStyle(
      @PolylineType int polylineKind, TrafficStyle trafficStyleOptions) {
    try {
      zzga kind = (zzga) zzgb.zza.get(polylineKind);
      if (kind == null) {
        Log.e("ConsumerMapStyle", "Invalid PolylineType: " + polylineKind);
        return;
      }
      zza.zzn(kind, trafficStyleOptions);
    } catch (Error | RuntimeException e) {
      zzha.zzb(e);
      throw e;
    }
  }

  /** Sets the listener notified when styles are read or changed. */
  public void zza(zzhf listener) {
    this.zzc = listener;
  }
}
