package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/** Stand-in for the Maps SDK's camera moves, computed on a Web Mercator map of the map's size. */
public final class CameraUpdateFactory {
    private CameraUpdateFactory() {}

    public static CameraUpdate newCameraPosition(CameraPosition camera) {
        return new CameraUpdate((map, current) -> camera);
    }

    public static CameraUpdate newLatLng(LatLng target) {
        return new CameraUpdate((map, current) -> CameraPosition.builder(current).target(target).build());
    }

    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        return new CameraUpdate((map, current) -> CameraPosition.builder(current).target(target).zoom(zoom).build());
    }

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate((map, current) -> CameraPosition.builder(current).zoom(zoom).build());
    }

    public static CameraUpdate zoomBy(float amount) {
        return new CameraUpdate((map, current) -> CameraPosition.builder(current).zoom(current.zoom + amount).build());
    }

    public static CameraUpdate zoomIn() {
        return zoomBy(1f);
    }

    public static CameraUpdate zoomOut() {
        return zoomBy(-1f);
    }

    /**
     * The real two-argument form fails if the map has not been laid out yet, whereas this stub
     * always fits to the stub map's stored size, less its padding, through getWidth and getHeight.
     */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate((map, current) -> fit(bounds, map.getWidth(), map.getHeight(), padding, current));
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int width, int height, int padding) {
        return new CameraUpdate((map, current) -> fit(bounds, width, height, padding, current));
    }

    /** The largest zoom at which the bounds fit the area less the padding, centred on them. */
    private static CameraPosition fit(LatLngBounds bounds, int width, int height, int padding, CameraPosition current) {
        double x1 = Projection.worldX(bounds.southwest.longitude);
        double x2 = Projection.worldX(bounds.northeast.longitude);
        double y1 = Projection.worldY(bounds.northeast.latitude);
        double y2 = Projection.worldY(bounds.southwest.latitude);
        double spanX = Math.max(1e-9, x2 >= x1 ? x2 - x1 : x2 + 1.0 - x1);
        double spanY = Math.max(1e-9, y2 - y1);
        double usableW = Math.max(1, width - 2 * padding);
        double usableH = Math.max(1, height - 2 * padding);
        double scale = Math.min(usableW / spanX, usableH / spanY);
        float zoom = (float) Math.min(21.0, Math.max(2.0, Math.log(scale / Projection.TILE) / Math.log(2)));
        return CameraPosition.builder(current).target(bounds.getCenter()).zoom(zoom).build();
    }
}
