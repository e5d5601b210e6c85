/*
 * Collects the settings of a ConsumerPolylineOptions through chained setters and turns them into a
 * ConsumerPolylineOptionsValue in build. The byte initBits records which of the six primitive
 * properties have been set, one bit each. The two caps count as set once they are non-null, while
 * pattern and tag are optional and may stay null. build either returns the value or throws
 * IllegalStateException naming every missing property. The second constructor copies an existing
 * options object and marks all bits set, which is how toBuilder starts from current values.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.compose.viewmodel;

import com.google.android.gms.internal.transportation_consumer.zzwg;
import com.google.android.gms.maps.model.Cap;
import com.google.android.gms.maps.model.PatternItem;

import java.util.List;

final class ConsumerPolylineOptionsBuilderImpl extends ConsumerPolylineOptions.Builder {
  private int color;
  private Cap endCap;
  private boolean isGeodesic;
  private int jointType;
  private zzwg<PatternItem> pattern;
  private Cap startCap;
  private Object tag;
  private boolean visible;
  private float width;
  private float zIndex;
  /**
   * Flag bits for primitives that have been set: color 0b1, isGeodesic 0b10, jointType 0b100,
   * visible 0b1000, width 0b10000, zIndex 0b100000. All six set gives 0b111111 (63). The flags are
   * needed because a default such as 0 or false cannot be told apart from an explicit value.
   */
  private byte initBits;
  public ConsumerPolylineOptionsBuilderImpl() {
  }
  @Override
  public ConsumerPolylineOptions build() {
    // Succeeds only when all six flags are set and both caps are non-null; pattern and tag are
    // passed on even when null.
    if (initBits == 0b111111
        && endCap != null
        && startCap != null) {
      return new ConsumerPolylineOptionsValue(
          this.color,
          this.endCap,
          this.isGeodesic,
          this.jointType,
          pattern,
          this.startCap,
          this.tag,
          this.visible,
          this.width,
          this.zIndex,
          null);
    }
    // Builds the message in field order. For example, with only setColor and setWidth called,
    // initBits is 0b10001 and the message is "Missing required properties: endCap isGeodesic
    // jointType startCap visible ZIndex".
    StringBuilder missing = new StringBuilder();
    if ((initBits & 0b1) == 0) {
      missing.append(" color");
    }
    if (endCap == null) {
      missing.append(" endCap");
    }
    if ((initBits & 0b10) == 0) {
      missing.append(" isGeodesic");
    }
    if ((initBits & 0b100) == 0) {
      missing.append(" jointType");
    }
    if (startCap == null) {
      missing.append(" startCap");
    }
    if ((initBits & 0b1000) == 0) {
      missing.append(" visible");
    }
    if ((initBits & 0b10000) == 0) {
      missing.append(" width");
    }
    if ((initBits & 0b100000) == 0) {
      missing.append(" ZIndex");
    }
    throw new IllegalStateException("Missing required properties:" + missing);
  }

  @Override
  public ConsumerPolylineOptions.Builder setColor(int color) {
    this.color = color;
    initBits |= 0b1;
    return this;
  }

  @Override
  public ConsumerPolylineOptions.Builder setEndCap(Cap endCap) {
    // Rejects null right away, so a null endCap reaches build only when the setter was never
    // called or a copied source held null.
    if (endCap == null) {
      throw new NullPointerException("Null endCap");
    }
    this.endCap = endCap;
    return this;
  }

  @Override
  public ConsumerPolylineOptions.Builder setIsGeodesic(boolean isGeodesic) {
    this.isGeodesic = isGeodesic;
    initBits |= 0b10;
    return this;
  }

  @Override
  public ConsumerPolylineOptions.Builder setJointType(int jointType) {
    this.jointType = jointType;
    initBits |= 0b100;
    return this;
  }

  @Override
  public ConsumerPolylineOptions.Builder setPattern( List<PatternItem> pattern) {
    // Null clears the pattern; any other list is passed through zzwg.zzo to get the zzwg that the
    // value stores.
    this.pattern = pattern == null ? null : zzwg.zzo(pattern);
    return this;
  }

  @Override
  public ConsumerPolylineOptions.Builder setStartCap(Cap startCap) {
    // Same null rule as setEndCap, which keeps build's startCap check meaningful.
    if (startCap == null) {
      throw new NullPointerException("Null startCap");
    }
    this.startCap = startCap;
    return this;
  }

  @Override
  public ConsumerPolylineOptions.Builder setTag(Object tag) {
    this.tag = tag;
    return this;
  }

  @Override
  public ConsumerPolylineOptions.Builder setVisible(boolean visible) {
    this.visible = visible;
    initBits |= 0b1000;
    return this;
  }

  @Override
  public ConsumerPolylineOptions.Builder setWidth(float width) {
    this.width = width;
    initBits |= 0b10000;
    return this;
  }

  @Override
  public ConsumerPolylineOptions.Builder setZIndex(float zIndex) {
    this.zIndex = zIndex;
    initBits |= 0b100000;
    return this;
  }

  public ConsumerPolylineOptionsBuilderImpl(ConsumerPolylineOptions source) {
    this.color = source.getColor();
    this.endCap = source.getEndCap();
    this.isGeodesic = source.getIsGeodesic();
    this.jointType = source.getJointType();
    this.pattern = source.getPattern();
    this.startCap = source.getStartCap();
    this.tag = source.getTag();
    this.visible = source.isVisible();
    this.width = source.getWidth();
    this.zIndex = source.getZIndex();
    // Marks all six primitives as set, since each was copied; build still null-checks the copied
    // caps.
    initBits = (byte) 0b111111;
  }

}
