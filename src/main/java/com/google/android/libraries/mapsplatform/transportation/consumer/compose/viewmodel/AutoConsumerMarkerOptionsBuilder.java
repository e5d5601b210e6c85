/*
 * Mutable builder for AutoConsumerMarkerOptions. Each of the eight primitive settings owns one bit
 * of initBits, set when its setter runs. zIndex counts as required by being non-null, and the five
 * remaining references are optional. build returns a new options object only when all eight bits
 * and zIndex are present; otherwise it throws IllegalStateException listing each missing property.
 * A second constructor copies an existing ConsumerMarkerOptions and marks all bits, and toBuilder
 * uses it to reuse values.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.compose.viewmodel;

import com.google.android.gms.maps.GoogleMap;

final class AutoConsumerMarkerOptionsBuilder extends ConsumerMarkerOptions.Builder {
  private float alpha;
  private float anchorU;
  private float anchorV;
  private Integer iconResId;
  private float infoWindowAnchorU;
  private float infoWindowAnchorV;
  private boolean isDraggable;
  private boolean isFlat;
  private GoogleMap.OnMarkerClickListener onClickListener;
  private String snippet;
  private Object tag;
  private String title;
  private boolean visible;
  private Float zIndex;
  /**
   * Bits in setter order: 0x1 alpha, 0x2 anchorU, 0x4 anchorV, 0x8 infoWindowAnchorU, 0x10
   * infoWindowAnchorV, 0x20 isDraggable, 0x40 isFlat, 0x80 visible.
   */
  private byte initBits;
  
  public AutoConsumerMarkerOptionsBuilder() {
  }

  /** @return ConsumerMarkerOptions.Builder with "alpha" explicitly set */
  @Override
  public final ConsumerMarkerOptions.Builder setAlpha(float alpha) {
    this.alpha = alpha;
    initBits |= 0x1;
    return this;
  }

  /** @return ConsumerMarkerOptions.Builder with "anchorU" explicitly set */
  @Override
  public final ConsumerMarkerOptions.Builder setAnchorU(float anchorU) {
    this.anchorU = anchorU;
    initBits |= 0x2;
    return this;
  }

  /** @return ConsumerMarkerOptions.Builder with "anchorV" explicitly set */
  @Override
  public final ConsumerMarkerOptions.Builder setAnchorV(float anchorV) {
    this.anchorV = anchorV;
    initBits |= 0x4;
    return this;
  }

  /** @return ConsumerMarkerOptions.Builder with "iconResId" set */
  @Override
  public final ConsumerMarkerOptions.Builder setIconResId(
      int iconResId) {
    // The int is autoboxed into the Integer field, so this setter never stores null; only a
    // builder that never calls it leaves iconResId null.
    this.iconResId = iconResId;
    return this;
  }

  /** @return ConsumerMarkerOptions.Builder with "infoWindowAnchorU" explicitly set */
  @Override
  public final ConsumerMarkerOptions.Builder setInfoWindowAnchorU(float infoWindowAnchorU) {
    this.infoWindowAnchorU = infoWindowAnchorU;
    initBits |= 0x8;
    return this;
  }

  /** @return ConsumerMarkerOptions.Builder with "infoWindowAnchorV" explicitly set */
  @Override
  public final ConsumerMarkerOptions.Builder setInfoWindowAnchorV(float infoWindowAnchorV) {
    this.infoWindowAnchorV = infoWindowAnchorV;
    initBits |= 0x10;
    return this;
  }

  /** @return ConsumerMarkerOptions.Builder with "isDraggable" explicitly set */
  @Override
  public final ConsumerMarkerOptions.Builder setIsDraggable(boolean isDraggable) {
    this.isDraggable = isDraggable;
    initBits |= 0x20;
    return this;
  }

  /** @return ConsumerMarkerOptions.Builder with "isFlat" explicitly set */
  @Override
  public final ConsumerMarkerOptions.Builder setIsFlat(boolean isFlat) {
    this.isFlat = isFlat;
    initBits |= 0x40;
    return this;
  }

  /** @return ConsumerMarkerOptions.Builder with "onClickListener" set */
  @Override
  public final ConsumerMarkerOptions.Builder setOnClickListener(
      GoogleMap.OnMarkerClickListener onClickListener) {
    this.onClickListener = onClickListener;
    return this;
  }

  /** @return ConsumerMarkerOptions.Builder with "snippet" set */
  @Override
  public final ConsumerMarkerOptions.Builder setSnippet(
      String snippet) {
    this.snippet = snippet;
    return this;
  }

  /** @return ConsumerMarkerOptions.Builder with "tag" set */
  @Override
  public final ConsumerMarkerOptions.Builder setTag(
      Object tag) {
    this.tag = tag;
    return this;
  }

  /** @return ConsumerMarkerOptions.Builder with "title" set */
  @Override
  public final ConsumerMarkerOptions.Builder setTitle(
      String title) {
    this.title = title;
    return this;
  }

  /** @return ConsumerMarkerOptions.Builder with "visible" explicitly set */
  @Override
  public final ConsumerMarkerOptions.Builder setVisible(boolean visible) {
    this.visible = visible;
    // 0x80 lies outside byte's positive range. The compound |= narrows the result, so once all
    // eight bits are set initBits holds -1.
    initBits |= 0x80;
    return this;
  }

  /** @return ConsumerMarkerOptions.Builder with "zIndex" explicitly set */
  @Override
  public final ConsumerMarkerOptions.Builder setZIndex(float zIndex) {
    // Boxed into the Float field. zIndex has no mask bit and counts as set once this has been
    // called.
    this.zIndex = zIndex;
    return this;
  }

  /** @return newly built ConsumerMarkerOptions */
  @Override
  public final ConsumerMarkerOptions build() {
    // (byte) 0xff is -1, the value initBits reaches after all eight flagged setters run, so the
    // comparison works even though byte is signed. Example: without setVisible, initBits is 0x7f =
    // 127, which differs from -1, so the message below names visible.
    if (initBits == (byte) 0xff && zIndex != null) {
      return new AutoConsumerMarkerOptions(
          alpha,
          anchorU,
          anchorV,
          iconResId,
          infoWindowAnchorU,
          infoWindowAnchorV,
          isDraggable,
          isFlat,
          onClickListener,
          snippet,
          tag,
          title,
          visible,
          zIndex,
          null);
    }
    // The checks run in bit order, so the message lists missing names in that order, each preceded
    // by a space.
    StringBuilder builder = new StringBuilder();
    if ((initBits & 0x1) == 0) {
      builder.append(" alpha");
    }
    if ((initBits & 0x2) == 0) {
      builder.append(" anchorU");
    }
    if ((initBits & 0x4) == 0) {
      builder.append(" anchorV");
    }
    if ((initBits & 0x8) == 0) {
      builder.append(" infoWindowAnchorU");
    }
    if ((initBits & 0x10) == 0) {
      builder.append(" infoWindowAnchorV");
    }
    if ((initBits & 0x20) == 0) {
      builder.append(" isDraggable");
    }
    if ((initBits & 0x40) == 0) {
      builder.append(" isFlat");
    }
    if ((initBits & 0x80) == 0) {
      builder.append(" visible");
    }
    if (zIndex == null) {
      // Capitalised as "ZIndex", matching toString rather than the field name.
      builder.append(" ZIndex");
    }
    throw new IllegalStateException("Missing required properties:" + builder);
  }

  /** Creates a builder pre-filled with all values of {@code source}. */
  public AutoConsumerMarkerOptionsBuilder(ConsumerMarkerOptions source) {
    // Reads every value through the source's getters, so any ConsumerMarkerOptions implementation
    // can seed a builder.
    alpha = source.getAlpha();
    anchorU = source.getAnchorU();
    anchorV = source.getAnchorV();
    iconResId = source.getIconResId();
    infoWindowAnchorU = source.getInfoWindowAnchorU();
    infoWindowAnchorV = source.getInfoWindowAnchorV();
    isDraggable = source.getIsDraggable();
    isFlat = source.getIsFlat();
    onClickListener = source.getOnClickListener();
    snippet = source.getSnippet();
    tag = source.getTag();
    title = source.getTitle();
    visible = source.isVisible();
    zIndex = source.getZIndex();
    // All eight primitive bits are marked as set. zIndex still has to be non-null for build to
    // succeed, and that depends on the source.
    this.initBits = (byte) 0xff;
  }
}
