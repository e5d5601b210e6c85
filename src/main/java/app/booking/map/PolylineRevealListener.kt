/*
 * Reveals a polyline step by step as an Int ValueAnimator runs.
 */
package app.booking.map

import android.animation.ValueAnimator
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Polyline

class PolylineRevealListener(
    private val polyline: Polyline,
    private val points: ArrayList<LatLng>,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The animated value must be an Int from 0 to points.size; with value 3 the line shows
        // points 0 to 2, and larger values throw.
        val index = animation.animatedValue as Int
        polyline.points = points.subList(0, index)
    }
}
