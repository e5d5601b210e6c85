/*
 * Keeps a new polyline's starting values, set through chained setters that each return this
 * object, and writes them all to a Parcel that CREATOR reads back field by field in the same
 * order.
 */
package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Maps SDK's polyline options: the values a new polyline starts with. */
public final class PolylineOptions implements Parcelable {
    private final List<LatLng> points = new ArrayList<>();
    private float width = 10f;
    private int color = 0xff000000;
    private float zIndex;
    private boolean visible = true;
    private boolean geodesic;
    private boolean clickable;
    private Cap startCap = new ButtCap();
    private Cap endCap = new ButtCap();
    private int jointType = JointType.DEFAULT;
    private List<PatternItem> pattern;

    public PolylineOptions add(LatLng point) {
        points.add(point);
        return this;
    }

    public PolylineOptions add(LatLng... more) {
        for (LatLng point : more) points.add(point);
        return this;
    }

    public PolylineOptions addAll(Iterable<LatLng> more) {
        for (LatLng point : more) points.add(point);
        return this;
    }

    public PolylineOptions width(float value) {
        width = value;
        return this;
    }

    public PolylineOptions color(int value) {
        color = value;
        return this;
    }

    public PolylineOptions zIndex(float value) {
        zIndex = value;
        return this;
    }

    public PolylineOptions visible(boolean value) {
        visible = value;
        return this;
    }

    public PolylineOptions geodesic(boolean value) {
        geodesic = value;
        return this;
    }

    public PolylineOptions clickable(boolean value) {
        clickable = value;
        return this;
    }

    public PolylineOptions startCap(Cap value) {
        startCap = value;
        return this;
    }

    public PolylineOptions endCap(Cap value) {
        endCap = value;
        return this;
    }

    public PolylineOptions jointType(int value) {
        jointType = value;
        return this;
    }

    public PolylineOptions pattern(List<PatternItem> value) {
        pattern = value;
        return this;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public float getWidth() {
        return width;
    }

    public int getColor() {
        return color;
    }

    public float getZIndex() {
        return zIndex;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isGeodesic() {
        return geodesic;
    }

    public boolean isClickable() {
        return clickable;
    }

    public Cap getStartCap() {
        return startCap;
    }

    public Cap getEndCap() {
        return endCap;
    }

    public int getJointType() {
        return jointType;
    }

    public List<PatternItem> getPattern() {
        return pattern;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Writes every option, so a parcel round trip gives an equal, separate copy. */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(points.size());
        for (LatLng point : points) {
            out.writeDouble(point.latitude);
            out.writeDouble(point.longitude);
        }
        out.writeFloat(width);
        out.writeInt(color);
        out.writeFloat(zIndex);
        out.writeInt(visible ? 1 : 0);
        out.writeInt(geodesic ? 1 : 0);
        out.writeInt(clickable ? 1 : 0);
        out.writeInt(startCap.getType());
        out.writeInt(endCap.getType());
        out.writeInt(jointType);
        out.writeInt(pattern == null ? -1 : pattern.size());
        if (pattern != null) {
            for (PatternItem item : pattern) {
                out.writeInt(item.type);
                out.writeFloat(item.length == null ? Float.NaN : item.length);
            }
        }
    }

    public static final Creator<PolylineOptions> CREATOR = new Creator<PolylineOptions>() {
        @Override
        public PolylineOptions createFromParcel(Parcel in) {
            PolylineOptions options = new PolylineOptions();
            for (int i = in.readInt(); i > 0; i--) options.add(new LatLng(in.readDouble(), in.readDouble()));
            options.width = in.readFloat();
            options.color = in.readInt();
            options.zIndex = in.readFloat();
            options.visible = in.readInt() == 1;
            options.geodesic = in.readInt() == 1;
            options.clickable = in.readInt() == 1;
            options.startCap = cap(in.readInt());
            options.endCap = cap(in.readInt());
            options.jointType = in.readInt();
            int items = in.readInt();
            if (items >= 0) {
                options.pattern = new ArrayList<>();
                for (int i = 0; i < items; i++) {
                    int type = in.readInt();
                    float length = in.readFloat();
                    options.pattern.add(new PatternItem(type, Float.isNaN(length) ? null : length));
                }
            }
            return options;
        }

        @Override
        public PolylineOptions[] newArray(int size) {
            return new PolylineOptions[size];
        }
    };

    /**
     * Only type 0 and type 2 come back as ButtCap and RoundCap; any other type comes back as a
     * bare Cap of that type. A custom cap therefore loses its bitmap, unlike in the SDK, where a
     * parcel round trip keeps a custom cap's bitmap.
     */
    private static Cap cap(int type) {
        return type == 0 ? new ButtCap() : type == 2 ? new RoundCap() : new Cap(type) { };
    }
}
