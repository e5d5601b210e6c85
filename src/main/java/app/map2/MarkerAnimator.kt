/*
 * Moves a map marker to a new position while turning it towards its heading, running a move
 * animator and a rotation animator together in one AnimatorSet. A file-level map holds the running
 * set for each marker. A new call cancels that marker's previous set, and the entry is dropped
 * when a set ends. The heading is the initial great-circle bearing from the current position to
 * the target.
 */
package app.map2

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

/**
 * Keyed by marker instance; an entry lives only until its set ends.
 */
private val animatorsByMarker = mutableMapOf<Marker, AnimatorSet>()

fun Marker.animateMarkerTo(
    target: LatLng,
    duration: Long
) {
    // Cancelling first stops two sets from driving the same marker at once.
    animatorsByMarker[this]?.cancel()
    // The rotation runs for this many milliseconds and the move gets the rest, so a 3000 ms
    // duration gives a 2000 ms move; a duration under 1000 gives a zero-length move.
    val fraction = 1000L
    val markerPosition = position
    val startPoint = markerPosition
    val endPoint = target
    val previousRotation = rotation
    // Maps the bearing range of -180..180 onto 0..360, so -90 becomes 270 and 45 stays 45.
    val nextRotation =
        (computeRotation(startPoint, endPoint) + 360) % 360

    val greatCircleAnimator = ValueAnimator.ofFloat(0.0f, 1.0f).apply {
        this.duration = (duration - fraction).coerceAtLeast(0L)

        addUpdateListener(GreatCircleMarkerAnimator(this@animateMarkerTo, LatLngInterpolator(), startPoint, endPoint))
    }

    val rotationAnimator = ValueAnimator.ofFloat(0.0f, 1.0f).apply {
        this.duration = fraction
        addUpdateListener(MarkerRotationAnimator(this@animateMarkerTo, previousRotation, nextRotation))
    }

    val animatorSet = AnimatorSet()

    animatorSet.playTogether(greatCircleAnimator, rotationAnimator)
    // Stored before starting so that a later call for this marker can find and cancel it.
    animatorsByMarker[this] = animatorSet
    animatorSet.start()

    animatorSet.addListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator?) {
        }

        override fun onAnimationEnd(animation: Animator?) {
            // Clears the map entry so the marker is not kept in the map after its animation is
            // done.
            animatorsByMarker.remove(this@animateMarkerTo)
            animatorSet.removeAllListeners()
        }

        override fun onAnimationCancel(animation: Animator?) {
        }

        override fun onAnimationRepeat(animation: Animator?) {
        }
    })
}

// Initial great-circle bearing from start to end, in degrees.
private fun computeRotation(start: LatLng, end: LatLng): Float {
    val startLatitude = Math.toRadians(start.latitude)
    val startLongitude = Math.toRadians(start.longitude)
    val endLatitude = Math.toRadians(end.latitude)
    val deltaLongitude = Math.toRadians(end.longitude) - startLongitude
    // For example, from (0,0) to (0,10) along the equator, y = sin 10°, x = 0, and atan2 gives
    // 90°, which is due east.
    val y = sin(deltaLongitude) * cos(endLatitude)
    val x = sin(endLatitude) * cos(startLatitude) -
        cos(deltaLongitude) * (cos(endLatitude) * sin(startLatitude))
    return Math.toDegrees(atan2(y, x)).toFloat()
}
