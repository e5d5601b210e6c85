/*
 * Keeps a polyline's state as plain fields, filled from the options at construction. Unlike the
 * Maps SDK, whose setters change the drawn line, the setters here only store the value for the
 * getters to return.
 */
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** Stand-in for the Maps SDK's polyline on the map: its state, kept so callers can read it back. */
public final class Polyline {
    private final String id;
    private final Collection<Polyline> owner;
    private List<LatLng> points;
    private float width;
    private int color;
    private float zIndex;
    private boolean visible;
    private boolean geodesic;
    private boolean clickable;
    private Cap startCap;
    private Cap endCap;
    private int jointType;
    private List<PatternItem> pattern;
    private Object tag;

    public Polyline(String id, PolylineOptions options, Collection<Polyline> owner) {
        this.id = id;
        this.owner = owner;
        points = new ArrayList<>(options.getPoints());
        width = options.getWidth();
        color = options.getColor();
        zIndex = options.getZIndex();
        visible = options.isVisible();
        geodesic = options.isGeodesic();
        clickable = options.isClickable();
        startCap = options.getStartCap();
        endCap = options.getEndCap();
        jointType = options.getJointType();
        pattern = options.getPattern();
    }

    public String getId() {
        return id;
    }

    /**
     * Only takes this line out of its owner collection; nothing was drawn, so nothing is erased.
     */
    public void remove() {
        owner.remove(this);
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }

    public void setPoints(List<LatLng> value) {
        points = new ArrayList<>(value);
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float value) {
        width = value;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int value) {
        color = value;
    }

    public float getZIndex() {
        return zIndex;
    }

    public void setZIndex(float value) {
        zIndex = value;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean value) {
        visible = value;
    }

    public boolean isGeodesic() {
        return geodesic;
    }

    public void setGeodesic(boolean value) {
        geodesic = value;
    }

    public boolean isClickable() {
        return clickable;
    }

    public void setClickable(boolean value) {
        clickable = value;
    }

    public Cap getStartCap() {
        return startCap;
    }

    public void setStartCap(Cap value) {
        startCap = value;
    }

    public Cap getEndCap() {
        return endCap;
    }

    public void setEndCap(Cap value) {
        endCap = value;
    }

    public int getJointType() {
        return jointType;
    }

    public void setJointType(int value) {
        jointType = value;
    }

    public List<PatternItem> getPattern() {
        return pattern;
    }

    public void setPattern(List<PatternItem> value) {
        pattern = value;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object value) {
        tag = value;
    }
}
