package app.booking.map

import android.animation.ValueAnimator
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Polyline

/** Draws the trace line over the first points of the route, as many as the animator has counted. */
class RouteAnimationListener(
    private val tracePolyline: Polyline,
    private val routePoints: List<LatLng>,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        tracePolyline.points = routePoints.subList(0, animator.animatedValue as Int)
    }
}
