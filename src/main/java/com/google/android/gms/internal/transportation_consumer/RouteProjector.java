/*
 * Snaps locations onto a route polyline and measures how far along the route they lie. snapToRoute
 * searches from the first segment, snapBetween searches only between two earlier results, and
 * pointAtDistance walks a given distance. Each returns a SnapResult holding the snapped point, the
 * remaining route from it, the fraction of the route covered and the segment index.
 * findSegmentIndex, subRoute and fractionAlong are shared helpers, and maxSegments caps how far
 * either snap search looks.
 */
package com.google.android.gms.internal.transportation_consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class RouteProjector {
    /**
     * Exclusive upper bound on the segment indices searched by both snap methods.
     */
    private final int maxSegments;
    private final Polyline polyline;
    private final RouteSegment route;
    private final RouteVersion settings;

    public RouteProjector(RouteSegment route, RouteVersion routeVersion, int maxSegments) {
        this.route = route;
        this.settings = routeVersion;
        this.polyline = route.getPolyline();
        Validators.of(this.polyline.getLength()).validate();
        this.maxSegments = maxSegments;
    }

    public final RouteSegment getRoute() {
        return this.route;
    }

    public final RouteVersion getSettings() {
        return this.settings;
    }

    // Returns the start index of the closest segment in [startInclusive, endExclusive) that lies
    // within the initial distance threshold, or startInclusive if none does.
    private final int findSegmentIndex(GeoPoint point, int startInclusive, int endExclusive) {
        int minIndex = startInclusive;
        Distance minDistance = Distance.of(10.0d);
        int index = startInclusive;
        // Stopping at size() - 1 keeps index + 1 a valid point. A segment only wins if it is
        // strictly shorter, so ties keep the earlier one. With 5 points and maxSegments 2, only
        // segments 0 and 1 are checked.
        while (index < endExclusive && index < this.polyline.size() - 1) {
            int i = index + 1;
            Distance distance = Geometry.distanceFromSegment(point, this.polyline.pointAt(index), this.polyline.pointAt(i));
            boolean betterDistance = distance.isShorterThan(minDistance);
            if (betterDistance) {
                minIndex = index;
            }
            if (betterDistance) {
                minDistance = distance;
            }
            index = i;
        }
        return minIndex;
    }

    public final SnapCandidate snapToRoute(RoutePoint origin) {
        // With fewer than two points there is no segment to project onto, so the origin is
        // returned with the whole route, fraction 0 and index 0.
        if (this.polyline.size() < 2) {
            return new SnapResult(origin, this.route, 0.0d, 0);
        }
        GeoPoint point = origin.getLocation();
        int segmentIndex = findSegmentIndex(point, 0, this.maxSegments);
        GeoPoint fromPoint = this.polyline.pointAt(segmentIndex);
        GeoPoint toPoint = this.polyline.pointAt(segmentIndex + 1);
        GeoPoint snappedPoint = Geometry.projectOntoSegment(point, fromPoint, toPoint, Bearing.between(fromPoint, toPoint));
        return new SnapResult(RoutePoint.fromLocation(snappedPoint), RouteSegment.fromPoints(subRoute(snappedPoint, segmentIndex)), fractionAlong(snappedPoint, segmentIndex), segmentIndex);
    }

    public final SnapCandidate snapBetween(RoutePoint origin, SnapCandidate snapA, SnapCandidate snapB) {
        if (this.polyline.size() < 2) {
            return new SnapResult(origin, this.route, 0.0d, 0);
        }
        GeoPoint point = origin.getLocation();
        double fractionA = snapA.getFraction();
        double fractionB = snapB.getFraction();
        // The candidate further along the route bounds the search from above.
        SnapCandidate toSnap = fractionA > fractionB ? snapA : snapB;
        SnapCandidate fromSnap = fractionA > fractionB ? snapB : snapA;
        int fromIndex = fromSnap.getSegmentIndex();
        // toIndex is one past the later candidate's segment, so that segment is still searched.
        // For example, indices 2 and 4 search segments 2, 3 and 4 when maxSegments allows. If the
        // window is empty, fromIndex is returned.
        int toIndex = toSnap.getSegmentIndex() + 1;
        int segmentIndex = findSegmentIndex(point, fromIndex, Math.min(toIndex, this.maxSegments));
        // On the end segments the earlier snapped points replace the polyline vertices, so the
        // segment projected onto starts at fromSnap's point or ends at toSnap's point.
        GeoPoint fromPoint = segmentIndex == fromIndex ? fromSnap.getPoint().getLocation() : this.polyline.pointAt(segmentIndex);
        int i = segmentIndex + 1;
        GeoPoint toPoint = i == toIndex ? toSnap.getPoint().getLocation() : this.polyline.pointAt(i);
        GeoPoint snappedPoint = Geometry.projectOntoSegment(point, fromPoint, toPoint, Bearing.between(fromPoint, toPoint));
        return new SnapResult(RoutePoint.fromLocation(snappedPoint), RouteSegment.fromPoints(subRoute(snappedPoint, segmentIndex)), fractionAlong(snappedPoint, segmentIndex), segmentIndex);
    }

    public final SnapCandidate pointAtDistance(double distance) {
        GeoPoint point = this.polyline.pointAtDistance(distance);
        int segmentIndex = this.polyline.segmentIndexOf(point);
        // The fraction is capped at 1, so a distance of 150 along a route of length 100 gives 1.0.
        return new SnapResult(RoutePoint.fromLocation(point), RouteSegment.fromPoints(subRoute(point, segmentIndex)), Math.min(distance / this.polyline.getLength().getMeters(), 1.0d), segmentIndex);
    }

    // Builds the remainder of the route starting at the given point.
    private final Polyline subRoute(GeoPoint point, int fromIndex) {
        ArrayList arrayList = new ArrayList();
        if (this.polyline.size() == 0) {
            return new Polyline(arrayList);
        }
        List subPoints = this.polyline.getPoints().subList(fromIndex, this.polyline.size());
        // Fewer than two remaining points, or exactly two where the last equals point, yield an
        // empty polyline; otherwise the first remaining vertex is replaced by point. With 5 points
        // and fromIndex 3, the result is [point, p4] unless point equals p4.
        if (subPoints.size() > 2 || (subPoints.size() == 2 && !Objects.equals(subPoints.get(1), point))) {
            arrayList.addAll(subPoints);
            arrayList.set(0, point);
        }
        return new Polyline(arrayList);
    }

    // Distance from the route start to the projected point, relative to the route length, capped at 1.
    public final double fractionAlong(GeoPoint point, int segmentIndex) {
        GeoPoint fromPoint = this.polyline.pointAt(segmentIndex);
        GeoPoint toPoint = this.polyline.pointAt(segmentIndex + 1);
        // Projection is repeated here, then the lengths of all earlier segments are added. For
        // segments of 30, 40 and 30 with segmentIndex 2 and a projection 10 past that segment's
        // start, the result is (10+40+30)/100 = 0.8.
        double distanceAlong = Geometry.projectOntoSegment(point, fromPoint, toPoint, Bearing.between(fromPoint, toPoint)).distanceTo(this.polyline.pointAt(segmentIndex));
        int cursorIndex = segmentIndex;
        while (cursorIndex > 0) {
            distanceAlong += this.polyline.pointAt(cursorIndex - 1).distanceTo(this.polyline.pointAt(cursorIndex));
            cursorIndex--;
        }
        return Math.min(distanceAlong / this.polyline.getLength().getMeters(), 1.0d);
    }
}
