/*
 * Immutable bundle of marker display settings: alpha, icon and info-window anchors, icon resource
 * id, drag and flat flags, click listener, snippet, tag, title, visibility and z-index. Values are
 * produced by AutoConsumerMarkerOptionsBuilder.build. toBuilder goes the other way, handing every
 * field to a new builder, so a caller can change a few settings and build a fresh object without
 * touching this one. equals and hashCode cover all fourteen fields in the same order, comparing
 * floats by bit pattern.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.compose.viewmodel;

import com.google.android.gms.maps.GoogleMap;

/**
 * Immutable implementation of {@link ConsumerMarkerOptions}.
 */
final class AutoConsumerMarkerOptions extends ConsumerMarkerOptions {
  private final float alpha;
  private final float anchorU;
  private final float anchorV;
  /**
   * Null when setIconResId was never called, because the builder does not require it.
   */
  private final Integer iconResId;
  private final float infoWindowAnchorU;
  private final float infoWindowAnchorV;
  private final boolean isDraggable;
  private final boolean isFlat;
  /**
   * Optional and may be null; equality uses the listener's own equals.
   */
  private final GoogleMap.OnMarkerClickListener onClickListener;
  private final String snippet;
  /**
   * Any object, or null. Equality and hashing of the whole options value depend on this object's
   * own equals and hashCode.
   */
  private final Object tag;
  private final String title;
  private final boolean visible;
  /**
   * Boxed, but the builder requires it to be non-null. equals and hashCode call it without a null
   * check.
   */
  private final Float zIndex;

  public AutoConsumerMarkerOptions(
      float alpha,
      float anchorU,
      float anchorV,
      Integer iconResId,
      float infoWindowAnchorU,
      float infoWindowAnchorV,
      boolean isDraggable,
      boolean isFlat,
      GoogleMap.OnMarkerClickListener onClickListener,
      String snippet,
      Object tag,
      String title,
      boolean visible,
      Float zIndex, byte[] _null) {
    this.alpha = alpha;
    this.anchorU = anchorU;
    this.anchorV = anchorV;
    this.iconResId = iconResId;
    this.infoWindowAnchorU = infoWindowAnchorU;
    this.infoWindowAnchorV = infoWindowAnchorV;
    this.isDraggable = isDraggable;
    this.isFlat = isFlat;
    this.onClickListener = onClickListener;
    this.snippet = snippet;
    this.tag = tag;
    this.title = title;
    this.visible = visible;
    this.zIndex = zIndex;
  }

  @Override
  public final float getAlpha() {
    return alpha;
  }

  @Override
  public final float getAnchorU() {
    return anchorU;
  }

  @Override
  public final float getAnchorV() {
    return anchorV;
  }

  @Override
  public final Integer getIconResId() {
    return iconResId;
  }

  @Override
  public final float getInfoWindowAnchorU() {
    return infoWindowAnchorU;
  }

  @Override
  public final float getInfoWindowAnchorV() {
    return infoWindowAnchorV;
  }

  @Override
  public final boolean getIsDraggable() {
    return isDraggable;
  }

  @Override
  public final boolean getIsFlat() {
    return isFlat;
  }

  @Override
  public final GoogleMap.OnMarkerClickListener getOnClickListener() {
    return onClickListener;
  }

  @Override
  public final String getSnippet() {
    return snippet;
  }

  @Override
  public final Object getTag() {
    return tag;
  }

  @Override
  public final String getTitle() {
    return title;
  }

  @Override
  public final boolean isVisible() {
    return visible;
  }

  @Override
  public final Float getZIndex() {
    return zIndex;
  }

  @Override
  public final ConsumerMarkerOptions.Builder toBuilder() {
    // The copying constructor marks every required bit as set. Calling build on the returned
    // builder without changes therefore succeeds whenever zIndex is non-null, which holds for
    // instances from the builder, and yields an equal object.
    return new AutoConsumerMarkerOptionsBuilder(this);
  }

  @Override
  public final String toString() {
    // The z-index label is "ZIndex", the same spelling build uses in its missing-property message.
    return "ConsumerMarkerOptions{"
         + "alpha=" + alpha + ", "
         + "anchorU=" + anchorU + ", "
         + "anchorV=" + anchorV + ", "
         + "iconResId=" + iconResId + ", "
         + "infoWindowAnchorU=" + infoWindowAnchorU + ", "
         + "infoWindowAnchorV=" + infoWindowAnchorV + ", "
         + "isDraggable=" + isDraggable + ", "
         + "isFlat=" + isFlat + ", "
         + "onClickListener=" + onClickListener + ", "
         + "snippet=" + snippet + ", "
         + "tag=" + tag + ", "
         + "title=" + title + ", "
         + "visible=" + visible + ", "
         + "ZIndex=" + zIndex
        + "}";
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ConsumerMarkerOptions) {
      ConsumerMarkerOptions that = (ConsumerMarkerOptions) o;
      // Floats go through floatToIntBits, so NaN equals NaN and 0.0f differs from -0.0f,
      // consistent with hashCode. References compare null-safely, except zIndex, which is called
      // directly.
      return Float.floatToIntBits(this.alpha) == Float.floatToIntBits(that.getAlpha())
           && Float.floatToIntBits(this.anchorU) == Float.floatToIntBits(that.getAnchorU())
           && Float.floatToIntBits(this.anchorV) == Float.floatToIntBits(that.getAnchorV())
           && ((this.iconResId == null) ? (that.getIconResId() == null) : this.iconResId.equals(that.getIconResId()))
           && Float.floatToIntBits(this.infoWindowAnchorU) == Float.floatToIntBits(that.getInfoWindowAnchorU())
           && Float.floatToIntBits(this.infoWindowAnchorV) == Float.floatToIntBits(that.getInfoWindowAnchorV())
           && this.isDraggable == that.getIsDraggable()
           && this.isFlat == that.getIsFlat()
           && ((this.onClickListener == null) ? (that.getOnClickListener() == null) : this.onClickListener.equals(that.getOnClickListener()))
           && ((this.snippet == null) ? (that.getSnippet() == null) : this.snippet.equals(that.getSnippet()))
           && ((this.tag == null) ? (that.getTag() == null) : this.tag.equals(that.getTag()))
           && ((this.title == null) ? (that.getTitle() == null) : this.title.equals(that.getTitle()))
           && this.visible == that.isVisible()
           && this.zIndex.equals(that.getZIndex());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Booleans contribute 1231 for true and 1237 for false, the values Boolean.hashCode uses. Each
    // step multiplies by 1000003 before XORing in the next field. For example, an alpha of 1.0f
    // contributes its bit pattern 0x3F800000.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= Float.floatToIntBits(alpha);
    h$ *= 1000003;
    h$ ^= Float.floatToIntBits(anchorU);
    h$ *= 1000003;
    h$ ^= Float.floatToIntBits(anchorV);
    h$ *= 1000003;
    h$ ^= (iconResId == null) ? 0 : this.iconResId.hashCode();
    h$ *= 1000003;
    h$ ^= Float.floatToIntBits(infoWindowAnchorU);
    h$ *= 1000003;
    h$ ^= Float.floatToIntBits(infoWindowAnchorV);
    h$ *= 1000003;
    h$ ^= isDraggable ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= isFlat ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= (onClickListener == null) ? 0 : this.onClickListener.hashCode();
    h$ *= 1000003;
    h$ ^= (snippet == null) ? 0 : this.snippet.hashCode();
    h$ *= 1000003;
    h$ ^= (tag == null) ? 0 : this.tag.hashCode();
    h$ *= 1000003;
    h$ ^= (title == null) ? 0 : this.title.hashCode();
    h$ *= 1000003;
    h$ ^= visible ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= zIndex.hashCode();
    return h$;
  }

}
