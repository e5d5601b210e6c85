/*
 * Sets a marker's rotation in degrees on each ValueAnimator frame, interpolating from
 * startRotation to endRotation.
 */
package app.map2;

import android.animation.ValueAnimator;

import checks.NullChecks;

import com.google.android.gms.maps.model.Marker;

public final class MarkerRotationAnimator implements ValueAnimator.AnimatorUpdateListener {

    public final Marker marker;

    public final float endRotation;

    public final float startRotation;

    // Rotates the marker along the shorter way round
    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        NullChecks.checkParameter(animation, "animation");
        float animatedFraction = animation.getAnimatedFraction();
        float end = this.endRotation;
        float start = this.startRotation;
        float fullTurn = 360;
        // Java's % keeps the dividend's sign, so adding 360 keeps both results in [0, 360) for
        // angles in that range. From 10 to 350 the delta of 340 exceeds 180 and becomes -20, so at
        // fraction 0.5 the rotation is 0.
        float delta = (end - start + fullTurn) % fullTurn;
        float rotation = (animatedFraction * (delta > 180.0F ? delta - fullTurn : delta) + start + fullTurn) % fullTurn;
        this.marker.setRotation(rotation);
    }

    public MarkerRotationAnimator(Marker marker, float startRotation, float endRotation) {
        this.marker = marker;
        this.startRotation = startRotation;
        this.endRotation = endRotation;
    }
}
