package com.google.android.libraries.mapsplatform.transportation.consumer.compose.viewmodel;

import com.google.android.gms.internal.transportation_consumer.zzwg;
import com.google.android.gms.maps.model.ButtCap;
import com.google.android.gms.maps.model.Cap;
import com.google.android.gms.maps.model.JointType;
import com.google.android.gms.maps.model.PatternItem;

import java.util.List;

/**
 * Generic representation of a LatLng path, similar to {@code
 * com.google.android.gms.maps.model.PolylineOptions}.
 */
public abstract class ConsumerPolylineOptions {

  /** The color of the polyline in the ARGB format. Defaults to black (0xff000000). */
  public abstract int getColor();

  /** The cap at the end vertex of the polyline. Defaults to {@link ButtCap}. */
  public abstract Cap getEndCap();

  /** Whether the polyline is drawn as a geodesic. Defaults to false. */
  public abstract boolean getIsGeodesic();

  /** The joint type of each vertex of the polyline. Defaults to {@link JointType#DEFAULT}. */
  public abstract int getJointType();

  /** The arrangement of dashes and gaps shown along the polyline. */
  public abstract zzwg<PatternItem> getPattern();

  /** The cap at the start vertex of the polyline. Defaults to {@link ButtCap}. */
  public abstract Cap getStartCap();

  /** The width of the polyline in screen pixels. Defaults to 10. */
  public abstract float getWidth();

  /** The z-index of the polyline. Defaults to 0. */
  public abstract float getZIndex();

  /** An arbitrary data object associated with the polyline. */
  public abstract Object getTag();

  /** Whether the polyline is visible. Defaults to true. */
  public abstract boolean isVisible();

  /** Returns a newly created {@link Builder} object. */
  public static Builder builder() {
    // These defaults match the getter docs. Pattern and tag have no default, and each builder gets
    // its own ButtCap instances.
    return new ConsumerPolylineOptionsBuilderImpl()
        .setColor(0xff000000)
        .setEndCap(new ButtCap())
        .setIsGeodesic(false)
        .setJointType(JointType.DEFAULT)
        .setStartCap(new ButtCap())
        .setVisible(true)
        .setWidth(10f)
        .setZIndex(0f);
  }

  /** Returns a Builder for the current ConsumerPolylineOptions. */
  public abstract Builder toBuilder();

  public abstract static class Builder {

    /**
     * ARGB with alpha in the top byte. 0xff000000 is opaque black; 0x80ff0000 is red at alpha 128
     * of 255, about half transparent.
     */
    public abstract Builder setColor(int color);

    public abstract Builder setEndCap(Cap endCap);

    public abstract Builder setIsGeodesic(boolean isGeodesic);

    /**
     * Expects one of the JointType int constants; the default is JointType.DEFAULT.
     */
    public abstract Builder setJointType(int jointType);

    public abstract Builder setPattern(List<PatternItem> pattern);

    public abstract Builder setStartCap(Cap startCap);

    public abstract Builder setTag(Object tag);

    public abstract Builder setVisible(boolean isVisible);

    /**
     * Width in screen pixels; the default is 10.
     */
    public abstract Builder setWidth(float width);

    public abstract Builder setZIndex(float zIndex);

    public abstract ConsumerPolylineOptions build();
  }
}
