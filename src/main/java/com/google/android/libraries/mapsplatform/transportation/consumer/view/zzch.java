/*
 * Builds and holds default marker and polyline options plus the static default traffic styles. The
 * factory zza(Context) renders drawable resources into bitmap icons with zze, fills one map per
 * style type, and hands both maps to the constructor, which checks that every enum value has an
 * entry. zzb and zzc look up a kind and pass the result through zzge.zzg or zzgb.zzi. zzd merges a
 * caller TrafficStyle over the static defaults key by key.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.google.android.gms.internal.transportation_consumer.zzfa;
import com.google.android.gms.internal.transportation_consumer.zzga;
import com.google.android.gms.internal.transportation_consumer.zzgb;
import com.google.android.gms.internal.transportation_consumer.zzgd;
import com.google.android.gms.internal.transportation_consumer.zzge;
import com.google.android.gms.internal.transportation_consumer.zzus;
import com.google.android.gms.internal.transportation_consumer.zzwi;
import com.google.android.gms.internal.transportation_consumer.zzwj;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Cap;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.RoundCap;
import com.google.android.libraries.mapsplatform.transportation.consumer.R;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TrafficData;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TrafficStyle;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Objects;

/** Default map styles. */
@SuppressLint("RestrictedApi")
final class zzch {
  // Log tag.
  private static final String zzb = "zzch";

  // Cap used at both ends of route polylines.
  private static final Cap zzc = new RoundCap();

  // Traffic colors.
  private static final int zzd = Color.parseColor("#2C99FF");
  /**
   * Because zze equals zzd, speed keys 0 and 1 get the same color in both default traffic entries
   * below.
   */
  private static final int zze = zzd;
  private static final int zzf = Color.parseColor("#FFA719");
  private static final int zzg = Color.parseColor("#ED0016");
  // Route colors.
  private static final int zzh = Color.parseColor("#4597FF");
  private static final int zzi = Color.parseColor("#AFCDFF");

  /** Default traffic styles, keyed by polyline kind. */
  static final zzwj zza;

  static {
    // Both route kinds get identical defaults with visibility false. A kind left out of this map
    // would make zzd fail at requireNonNull.
    zzwi dict = new zzwi();
    // Traffic colors are keyed by speed reading category.
    dict.zze(zzga.ACTIVE_ROUTE, new zzfa(false, zzwj.zzg(0, zze, 1, zze, 2, zzf, 3, zzg)));
    dict.zze(zzga.REMAINING_ROUTE, new zzfa(false, zzwj.zzg(0, zze, 1, zze, 2, zzf, 3, zzg)));
    zza = dict.zzc();
  }

  /** Default styles to be applied for markers and polylines, keyed by marker or polyline kind. */
  private final zzwj zzj;

  /**
   * Holds the polyline defaults per zzga kind, the counterpart of zzj for markers.
   */
  private final zzwj zzk;

  public zzch(zzwj markerOptions, zzwj polylineOptions) {
    // The containsAll results are handed to zzus.zza as precondition checks that every zzgd and
    // zzga value has a default. This is what lets zzb and zzc treat a missing entry as impossible.
    zzus.zza(markerOptions.keySet().containsAll(Arrays.asList(zzgd.values().clone())));
    zzus.zza(polylineOptions.keySet().containsAll(Arrays.asList(zzga.values().clone())));
    this.zzj = markerOptions;
    this.zzk = polylineOptions;
  }

  /** Creates a {@link zzch} object constructed using the given context. */
  public static zzch zza(Context context) {
    // Every marker is anchored at its center. The three point markers sit at zIndex 0.5, below the
    // vehicle at 1.0. An icon is null if zze could not load it.
    zzwi markerDefaults = new zzwi();
    markerDefaults.zze(
        zzgd.TRIP_PICKUP_POINT,
        new MarkerOptions()
            .icon(zze(context, "pickup", R.drawable.ic_pickuppointselected))
            .zIndex(0.5f)
            .anchor(0.5f, 0.5f));
    markerDefaults.zze(
        zzgd.TRIP_DROPOFF_POINT,
        new MarkerOptions()
            .icon(zze(context, "dropoff", R.drawable.ic_dropoff))
            .zIndex(0.5f)
            .anchor(0.5f, 0.5f));
    markerDefaults.zze(
        zzgd.TRIP_INTERMEDIATE_DESTINATION,
        new MarkerOptions()
            .icon(
                zze(
                    context,
                    "intermediate_destination",
                    R.drawable.ic_intermediate_destination))
            .zIndex(0.5f)
            .anchor(0.5f, 0.5f));
    // Only the vehicle marker is flat.
    markerDefaults.zze(
        zzgd.TRIP_VEHICLE,
        new MarkerOptions()
            .flat(true)
            .icon(zze(context, "vehicle", R.drawable.vehicle))
            .zIndex(1.0f)
            .anchor(0.5f, 0.5f));
    zzwj defaultMarkerOptions = markerDefaults.zzc();

    Resources resources = context.getResources();
    zzwi polylineDefaults = new zzwi();
    polylineDefaults.zze(
        zzga.ACTIVE_ROUTE,
        new PolylineOptions()
            .width(resources.getDimensionPixelSize(R.dimen.polyline_width))
            .color(zzh)
            .startCap(zzc)
            .endCap(zzc)
            .zIndex(1.0f));
    // The remaining-route line shares its width and caps with the active route, but it is hidden
    // by default and has no zIndex set.
    polylineDefaults.zze(
        zzga.REMAINING_ROUTE,
        new PolylineOptions()
            .width(resources.getDimensionPixelSize(R.dimen.polyline_width))
            .startCap(zzc)
            .endCap(zzc)
            .color(zzi)
            .visible(false));
    zzwj defaultPolylineOptions = polylineDefaults.zzc();
    return new zzch(defaultMarkerOptions, defaultPolylineOptions);
  }

  /**
   * Loads the icon resource with the given {@code resourceId} and converts it into a {@link
   * BitmapDescriptor}.
   *
   * @param context the context to use for loading
   * @return the {@link BitmapDescriptor} corresponding to the given resource, or null if the
   *     resource was invalid or could not be loaded
   */
  public static BitmapDescriptor zze(Context context, String name, int resourceId) {
    Drawable iconDrawable;
    // A missing resource is logged with the given name and yields null. A null drawable also
    // yields null without a log.
    try {
      iconDrawable = ContextCompat.getDrawable(context, resourceId);
    } catch (Resources.NotFoundException e) {
      Log.w(zzb, "Failed to load default icon for ".concat(name), e);
      return null;
    }
    if (iconDrawable == null) {
      return null;
    }

    Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;
    // The bitmap takes the drawable's intrinsic size, and the bounds are then set to the whole
    // canvas so the drawing fills the bitmap.
    Bitmap iconBitmap =
        Bitmap.createBitmap(
            iconDrawable.getIntrinsicWidth(), iconDrawable.getIntrinsicHeight(), bitmapConfig);
    Canvas canvas = new Canvas(iconBitmap);
    iconDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
    iconDrawable.draw(canvas);
    return BitmapDescriptorFactory.fromBitmap(iconBitmap);
  }

  /** Returns the {@link MarkerOptions} for the given marker kind. */
  public MarkerOptions zzb(zzgd kind) {
    // zzj holds every zzgd value by the constructor check, so this throws only for a null kind.
    MarkerOptions options = (MarkerOptions) zzj.get(kind);
    Objects.requireNonNull(options);
    return zzge.zzg(options);
  }

  /** Returns the {@link PolylineOptions} for the given polyline kind. */
  public PolylineOptions zzc(zzga kind) {
    PolylineOptions options = (PolylineOptions) zzk.get(kind);
    Objects.requireNonNull(options);
    return zzgb.zzi(options);
  }

  /**
   * Returns the traffic style for the given polyline kind, with the values set in {@code
   * trafficStyle} taking precedence over the defaults.
   */
  public zzfa zzd(zzga kind, TrafficStyle trafficStyle) {
    // With a null trafficStyle, the shared default zzfa object itself is returned. For example, a
    // style with null visibility and a color only for key 2 yields visible false, the custom color
    // for key 2, and the default color for every other key.
    zzfa defaultTrafficStyleOptions = (zzfa) zza.get(kind);
    Objects.requireNonNull(defaultTrafficStyleOptions);
    if (trafficStyle == null) {
      return defaultTrafficStyleOptions;
    }
    boolean visible = defaultTrafficStyleOptions.zza();
    zzwi trafficColors = new zzwi();
    Boolean trafficVisibility = trafficStyle.getTrafficVisibility();
    if (trafficVisibility != null) {
      visible = trafficVisibility;
    }
    // The keys come from the TrafficData speed interval source, not from the defaults map. A key
    // missing there is therefore absent from the result even if the defaults define it.
    Iterator iterator = TrafficData.SpeedReadingInterval.zza().zza_4();
    while (iterator.hasNext()) {
      Integer colorKey = (Integer) iterator.next();
      int speed = colorKey;
      // The loop's Integer key is unboxed to an int only to query the style, and the boxed key is
      // what gets stored.
      Integer trafficColor = trafficStyle.getTrafficColor(speed);
      if (trafficColor != null) {
        trafficColors.zze(colorKey, trafficColor);
        continue;
      }
      trafficColors.zze(colorKey, defaultTrafficStyleOptions.zzb(speed));
    }
    return new zzfa(visible, trafficColors.zzc());
  }
}
