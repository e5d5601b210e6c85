package com.google.android.libraries.mapsplatform.transportation.consumer.compose.viewmodel;

import com.google.android.gms.maps.GoogleMap;

/**
 * Provides the data object that generically defines the state of a marker and optionally the events
 * raised and processed by the UI.
 *
 * <p>See {@code com.google.android.gms.maps.model.Marker} and {@code
 * com.google.android.gms.maps.model.MarkerOptions}.
 */
public abstract class ConsumerMarkerOptions {

  /**
   * Ranges from 0, fully transparent, to 1, fully opaque; the builder default is 1.
   */
  public abstract float getAlpha();

  public abstract float getAnchorU();

  public abstract float getAnchorV();

  /** Nullable resource id to use as the marker's icon. */
  public abstract Integer getIconResId();

  /**
   * The builder defaults are u 0.5 and v 0, which is the top center of the icon.
   */
  public abstract float getInfoWindowAnchorU();

  public abstract float getInfoWindowAnchorV();

  public abstract boolean getIsDraggable();

  public abstract boolean getIsFlat();

  /** Nullable listener */
  public abstract GoogleMap.OnMarkerClickListener getOnClickListener();

  public abstract String getSnippet();

  /**
   * Any object can be attached; nothing in this class reads it.
   */
  public abstract Object getTag();

  public abstract String getTitle();

  public abstract boolean isVisible();

  /** Nullable z-axis indexer. */
  public abstract Float getZIndex();

  /** Returns a builder for {@link ConsumerMarkerOptions}. */
  public static Builder builder() {
    // Defaults: opaque, anchored at the icon center, info window at top center, not draggable, not
    // flat, visible, z-index 0. Icon, listener, snippet, tag and title get no default, so the
    // z-index is non-null unless a builder skips this method.
    return new AutoConsumerMarkerOptionsBuilder()
        .setAlpha(1f)
        .setAnchorU(0.5f)
        .setAnchorV(0.5f)
        .setInfoWindowAnchorU(0.5f)
        .setInfoWindowAnchorV(0f)
        .setIsDraggable(false)
        .setIsFlat(false)
        .setVisible(true)
        .setZIndex(0f);
  }

  /** Converts an instance to a builder. */
  public abstract Builder toBuilder();

  /**
   * Setters return the builder for chaining, and the last call for a property wins.
   */
  public abstract static class Builder {
    /**
     * Sets the alpha (opacity) of the marker. The default alpha is 1.
     *
     * @param alpha an alpha value between 0 and 1, with 0 being fully transparent and 1 being fully
     *     opaque.
     */
    public abstract Builder setAlpha(float alpha);

    /**
     * Sets the horizontal U-axis position of the anchor point of the marker icon.
     *
     * @param anchorU normalized unitary horizontal position in the icon, from 0 to 1.
     */
    public abstract Builder setAnchorU(float anchorU);

    /**
     * Sets the vertical V-axis position of the anchor point of the marker icon.
     *
     * @param anchorV normalized unitary vertical position in the icon, from 0 to 1.
     */
    public abstract Builder setAnchorV(float anchorV);

    /**
     * This takes an int while the getter returns Integer; the getter yields null only when this is
     * never called.
     */
    public abstract Builder setIconResId(int resId);

    /**
     * Sets the horizontal anchor point of the marker's info window on the marker icon. By default,
     * the info window is anchored at the top center of the marker icon.
     *
     * @param u normalized unitary horizontal position in the icon, from 0 to 1
     */
    public abstract Builder setInfoWindowAnchorU(float u);

    /**
     * Sets the vertical anchor point of the marker's info window on the marker icon. By default,
     * the info window is anchored at the top center of the marker icon.
     *
     * @param v normalized unitary vertical position in the icon, from 0 to 1
     */
    public abstract Builder setInfoWindowAnchorV(float v);

    /** Sets the draggability of the marker. The default value is false. */
    public abstract Builder setIsDraggable(boolean isDraggable);

    /** Sets the flatness of the marker. The default value is false. */
    public abstract Builder setIsFlat(boolean isFlat);

    /** Sets the {@link GoogleMap.OnMarkerClickListener} to be raised when the marker is clicked. */
    public abstract Builder setOnClickListener(GoogleMap.OnMarkerClickListener listener);

    /** Sets the snippet of the marker. */
    public abstract Builder setSnippet(String snippet);

    /** Sets the tag object of the marker. */
    public abstract Builder setTag(Object tag);

    /** Sets the title of the marker. */
    public abstract Builder setTitle(String title);

    /** Sets the visibility of the marker. Defaults to true. */
    public abstract Builder setVisible(boolean visible);

    /** Sets the z-axis indexer. */
    public abstract Builder setZIndex(float zIndex);

    /** Creates a {@link ConsumerMarkerOptions} object from the builder. */
    public abstract ConsumerMarkerOptions build();
  }
}
