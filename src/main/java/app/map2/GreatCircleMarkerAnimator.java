/*
 * Moves a map marker along the great-circle path between two fixed positions as a ValueAnimator
 * advances. On each frame it turns both positions into radians and finds their central angle with
 * the haversine formula. It then places the marker by spherical linear interpolation at the
 * animation's fraction. When that angle's sine is too small to divide by, it falls back to plain
 * latitude and longitude interpolation.
 */
package app.map2;

import android.animation.ValueAnimator;

import checks.NullChecks;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

public final class GreatCircleMarkerAnimator implements ValueAnimator.AnimatorUpdateListener {

    public final Marker marker;

    public final LatLng fromPosition;
    public final LatLng toPosition;

    public final LatLngInterpolator owner;
    public GreatCircleMarkerAnimator(Marker marker, LatLngInterpolator owner, LatLng fromPosition, LatLng toPosition) {
        this.marker = marker;
        this.owner = owner;
        this.fromPosition = fromPosition;
        this.toPosition = toPosition;
    }

    // Moves the marker along the great circle between the two positions
    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        NullChecks.checkParameter(animation, "animation");
        float animatedFraction = animation.getAnimatedFraction();
        // This only checks owner for null: getClass throws NullPointerException when it is null.
        this.owner.getClass();
        LatLng position = this.fromPosition;
        NullChecks.checkParameter(position, "from");
        LatLng to = this.toPosition;
        NullChecks.checkParameter(to, "to");
        double fromLat = Math.toRadians(position.latitude);
        double fromLng = Math.toRadians(position.longitude);
        double toLat = Math.toRadians(to.latitude);
        double toLng = Math.toRadians(to.longitude);
        double cosFromLat = Math.cos(fromLat);
        double cosToLat = Math.cos(toLat);
        double two = 2;
        double latTerm = Math.pow(Math.sin((fromLat - toLat) / two), 2.0);
        double cosFromLatAgain = Math.cos(fromLat);
        double cosProduct = Math.cos(toLat) * cosFromLatAgain;
        // Haversine central angle: from (0, 0) to (0, 90) the latitude term is 0 and the longitude
        // term is sin²(-45°) = 0.5 times a cosine product of 1, so asin(√0.5) = π/4 and the angle
        // is π/2.
        double angle = Math.asin(Math.sqrt(Math.pow(Math.sin((fromLng - toLng) / two), 2.0) * cosProduct + latTerm)) * two;
        double sinAngle = Math.sin(angle);
        // Near-zero sine means the points coincide or are antipodal; the weights would divide by
        // almost zero, so the marker moves linearly between the two points instead.
        if (!(sinAngle < 1e-06)) {
            // Slerp weights on the unit sphere: at fraction 0.5 on that π/2 arc both equal
            // sin(π/4) ≈ 0.7071, giving x = y = 0.7071 and z = 0, so the marker sits at (0, 45).
            double fromWeight = Math.sin((1 - animatedFraction) * angle) / sinAngle;
            double toWeight = Math.sin(animatedFraction * angle) / sinAngle;
            double fromScaled = cosFromLat * fromWeight;
            double fromX = Math.cos(fromLng) * fromScaled;
            double toScaled = cosToLat * toWeight;
            double x = Math.cos(toLng) * toScaled + fromX;
            double fromY = Math.sin(fromLng) * fromScaled;
            double y = Math.sin(toLng) * toScaled + fromY;
            double fromZ = Math.sin(fromLat) * fromWeight;
            double latitude = Math.atan2(Math.sin(toLat) * toWeight + fromZ, Math.sqrt(y * y + x * x));
            double longitude = Math.atan2(y, x);
            position = new LatLng(Math.toDegrees(latitude), Math.toDegrees(longitude));
        } else {
            double lngDelta = to.longitude - position.longitude;
            // Takes the short way across the antimeridian: from 170 to -170 the delta of -340
            // becomes 20, so the marker heads east.
            if (Math.abs(lngDelta) > 180) {
                lngDelta -= Math.signum(lngDelta) * 360;
            }
            position = new LatLng(position.latitude + (to.latitude - position.latitude) * animatedFraction,
                    position.longitude + lngDelta * animatedFraction);
        }
        this.marker.setPosition(position);
    }
}
