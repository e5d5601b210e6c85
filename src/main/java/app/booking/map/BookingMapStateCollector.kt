/*
 * Turns each MapModel emitted by the booking view model's mapStateHolder into calls on the booking
 * activity's map, markers and camera. collect suspends on that flow and hands every value, in
 * order, to one MapStateApplier. Its emit first applies map settings and listeners, then draws
 * either the active-session view or the pickup, stop, route and driver overlays, then optionally
 * moves the camera. Last, it starts or tears down the fleet session. The applier keeps the route
 * animator between emissions so each redraw can cancel the previous one.
 */
package app.booking.map

import android.animation.ValueAnimator
import android.location.Location
import android.view.animation.LinearInterpolator
import androidx.compose.ui.graphics.toArgb
import androidx.lifecycle.lifecycleScope
import app.geo.GeoMath
import app.domain.address.DomainCoordinates
import app.map.DriverMarker
import mapmodels.MapModel
import app.map.StopMarker
import app.polyline.decodePolyline
import app.polyline.toLatLngList
import app.theme.RouteColor
import app.theme.RouteTraceColor
import util.UnitConversions
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.RoundCap
import com.belronex.passengerapp.R
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class BookingMapStateCollector(
    private val activity: BookingActivity
) {

    suspend fun collect() {
        val viewModel = activity.viewModel as BookingViewModel

        viewModel.mapStateHolder.collect(MapStateApplier(activity))
    }

    private class MapStateApplier(private val activity: BookingActivity) :
        FlowCollector<MapModel> {

        /**
         * Null until a route is drawn, and reset to null before every redraw.
         */
        private var routeAnimator: ValueAnimator? = null

        override suspend fun emit(value: MapModel) {

            val map = activity.consumerMap

            // Camera listeners are installed only when the map exists: the start of a camera move
            // is reported to the view model, and camera idle goes to CameraIdleTarget.
            if (map != null) {

                val viewModel = activity.viewModel as BookingViewModel

                activity.setupMapSettings(
                    consumerMap = map,
                    onCameraMovedCallback = viewModel::notifyMapMoveStarted,
                    onCameraMovedFinished = CameraIdleTarget(activity)
                )

            }

            activity.consumerMap?.setBuildingsEnabled(false)
            activity.consumerMap?.setMyLocationEnabled(value.mapSettings.currentLocationEnabled)

            activity.consumerMap?.setIndoorEnabled(value.mapSettings.isIndoorLevelPickerEnabled)


            val mapSettings = value.mapSettings

            activity.consumerMap?.uiSettings?.setAllGesturesEnabled(mapSettings.gestureEnabled)

            // The marker click listener is replaced on every emission, with the activity's
            // routeHolder when markers are clickable and a BookingMarkerClickListener otherwise.
            if (mapSettings.mapMarkersClickable) {
                activity.consumerMap?.setOnMarkerClickListener(activity.routeHolder)
            } else {
                activity.consumerMap?.setOnMarkerClickListener(BookingMarkerClickListener())
            }

            val hasSession = activity.hasActiveSession()

            // With an active session the map is reset and only the nearby-job marker is placed, so
            // the pickup, stop, route and driver overlays below are skipped.
            if (hasSession) {

                activity.resetMap(false, false)

                activity.setDestinationMarker(value.jobNearbyMarker)

            } else {

                val screenData = activity.currentScreen

                // Overlays are drawn only while a screen is current; with none, the activity state
                // is reset instead.
                if (screenData != null) {
                    activity.setPickupView(value.pickupMarker)
                    activity.setDropoffView(value.destinationMarker)
                    activity.updateStopMarkers(value.viaMarkers)

                    // A 4 dp width in pixels, used for the route line and also as the arc stroke
                    // width.
                    val routeWidth = UnitConversions.dpToPx(4).toFloat()
                    activity.clearRoutes()
                    // The previous animator repeats forever, so it is cancelled here; otherwise
                    // each emission would leave one more animator running.
                    routeAnimator?.cancel()
                    routeAnimator = null

                    val routeHolder = activity.markerHolder

                    val routeMap = activity.consumerMap
                    val route = value.encodedRoutePoints

                    // Route line plus a thin line that is animated along it
                    val routePolylines = if (routeMap != null && route != null) {
                        // Any exception while decoding or adding the lines yields null, which
                        // makes the code below draw fallback arcs instead.
                        try {
                            val routeLatLngs = toLatLngList(decodePolyline(route).toList())
                            val routePolyline = routeMap.addPolyline(
                                PolylineOptions().width(routeWidth).color(RouteColor.toArgb())
                                    .startCap(RoundCap()).endCap(RoundCap()).addAll(routeLatLngs)
                            )
                            val tracePolyline = routeMap.addPolyline(
                                PolylineOptions().width(1f).color(RouteTraceColor.toArgb())
                            )
                            // The value runs linearly from 0 to the number of decoded points every
                            // 3000 ms and restarts without end. For example, 120 points give about
                            // 40 values per second, passed to RouteAnimationListener together with
                            // the trace line and the points.
                            routeAnimator = ValueAnimator.ofInt(0, routeLatLngs.size).apply {
                                setDuration(3000L)
                                interpolator = LinearInterpolator()
                                repeatCount = ValueAnimator.INFINITE
                                addUpdateListener(RouteAnimationListener(tracePolyline, routeLatLngs))
                                start()
                            }
                            mutableListOf(routePolyline, tracePolyline)
                        } catch (e: Exception) {
                            null
                        }
                    } else null

                    // Null when there is no map, no encoded route, or decoding failed.
                    routeHolder.polylines = routePolylines

                    if (routePolylines == null) {
                        val arcMap = activity.consumerMap
                        val positions = value.fallbackRoutePoints

                        // Each entry is destructured into a from/to pair, and pairs with a null
                        // position are skipped. If no pair yields an arc, the holder gets null
                        // rather than an empty list.
                        routeHolder.routeArcs = if (arcMap != null && positions.isNotEmpty()) {
                            val arcs = ArrayList<Polygon>()
                            for ((from, to) in positions) {
                                val fromPosition = from.position
                                val toPosition = to.position
                                if (fromPosition != null && toPosition != null) {
                                    val start = LatLng(fromPosition.latitude, fromPosition.longitude)
                                    val end = LatLng(toPosition.latitude, toPosition.longitude)
                                    val strokeColor = RouteColor.toArgb()

                                    var heading = GeoMath.computeHeading(start, end)
                                    val distance: Double
                                    val midpoint: LatLng
                                    // A negative heading swaps the pair, so the midpoint and
                                    // center are measured from the end point along the
                                    // non-negative heading. The center then lands on the same side
                                    // for both orderings of a pair.
                                    if (heading < 0.0) {
                                        distance = GeoMath.computeDistanceBetween(end, start)
                                        heading = GeoMath.computeHeading(end, start)
                                        midpoint = GeoMath.computeOffset(end, distance * 0.5, heading)
                                    } else {
                                        distance = GeoMath.computeDistanceBetween(start, end)
                                        midpoint = GeoMath.computeOffset(start, distance * 0.5, heading)
                                    }

                                    // Curved arc between both points, drawn as a circle segment with curvature 0.3
                                    val radius = (1 + 0.09) * distance * 0.5 / (2 * 0.3)
                                    // With curvature 0.3 and a distance of 1200 m, half the
                                    // distance is 600 m. The radius is 1.09 × 600 / 0.6 = 1090 m,
                                    // and the center lies 0.91 × 600 / 0.6 = 910 m from the
                                    // midpoint, perpendicular to the heading. Because √(910² +
                                    // 600²) = 1090, the circle passes through both points.
                                    val center = GeoMath.computeOffset(
                                        midpoint,
                                        (1 - 0.09) * distance * 0.5 / (2 * 0.3),
                                        heading + 90.0
                                    )
                                    val startHeading = GeoMath.computeHeading(center, start)
                                    // The sweep from the start heading to the end heading is split
                                    // into 500 equal steps, giving 500 arc points that begin at
                                    // the start point.
                                    val headingStep =
                                        (GeoMath.computeHeading(center, end) - startHeading) / 500

                                    val options = PolygonOptions()
                                    val arcPoints = ArrayList<LatLng>()
                                    for (i in 0 until 500) {
                                        val point = GeoMath.computeOffset(center, radius, i * headingStep + startHeading)
                                        options.add(point)
                                        arcPoints.add(point)
                                    }
                                    // Walking back over points 499 to 1 closes the polygon along
                                    // the same arc, so it encloses no area and only its stroke
                                    // shows, as a curve of 999 vertices.
                                    for (i in arcPoints.size - 1 downTo 1) {
                                        options.add(arcPoints[i])
                                    }
                                    options.strokeColor(strokeColor)
                                    options.strokeWidth(routeWidth)
                                    val polygon = arcMap.addPolygon(options)
                                    arcPoints.clear()
                                    arcs.add(polygon)
                                }
                            }
                            arcs.takeIf { it.isNotEmpty() }
                        } else null
                    }


                    // Update driver marker

                    val driverMarker = value.driverMarker

                    activity.updateDriverMarker(
                        position = driverMarker?.position,
                        duration = driverMarker?.estimatedDuration,
                        imageUrl = driverMarker?.iconUrl
                    )

                    // Update job nearby marker
                    activity.setDestinationMarker(value.jobNearbyMarker)
                } else {
                    activity.resetState()
                }

                // The camera moves only when the model asks for it. The top padding is 80% of the
                // map frame's measured height and the bottom padding is peekHeight, so targets are
                // fitted into the strip between them.
                if (value.mapSettings.shouldRecenter) {
                    activity.consumerMap?.setPadding(0,
                        (activity.binding.frameMap.measuredHeight * .8).toInt(),
                        0,
                        activity.peekHeight
                    )
                    // Random mode picks one entry from the pickup position plus every driver
                    // within 50,000 m of it, with each driver listed twice. With a pickup and two
                    // such drivers, the pickup has a 1 in 5 chance. Without a pickup no driver
                    // passes the filter, both targets are null, and the camera stays put.
                    val targetCoordinates = if (value.moveRandomly) {
                        val pickupPinLatLng = value.pickupMarker?.position
                        val randomCoordinates = buildList<DomainCoordinates> {
                            value.pickupMarker?.position?.let(::add)
                            val nearbyDrivers = value.selraDex.mapNotNull(DriverMarker::position)
                                .filter { coordinates ->
                                    val distance = pickupPinLatLng?.let { pickupCoordinates ->
                                        val results = FloatArray(1)
                                        Location.distanceBetween(
                                            coordinates.latitude, coordinates.longitude,
                                            pickupCoordinates.latitude, pickupCoordinates.longitude,
                                            results
                                        )
                                        results[0]
                                    }
                                    distance != null && distance < 50000f
                                }
                            addAll(nearbyDrivers)
                            addAll(nearbyDrivers)
                        }.randomOrNull()
                        listOf(randomCoordinates, value.pickupMarker?.position)
                    } else {
                        // Otherwise every known point is framed: pin, pickup, nearby job,
                        // destination, stops and driver. Nulls are dropped below.
                        listOf(
                            value.pickupPinCoordinates,
                            value.pickupMarker?.position,
                            value.jobNearbyMarker?.position,
                            value.destinationMarker?.position,
                        ).plus(value.viaMarkers?.mapNotNull(StopMarker::position).orEmpty()).plus(
                            value.driverMarker?.position
                        )
                    }
                    // Nothing moves when all targets are null. Several points are fitted with
                    // bounds, and a single point is centred.
                    targetCoordinates.filterNotNull()
                        .takeIf(List<DomainCoordinates>::isNotEmpty)
                        ?.let { coordinatesList ->
                            if (coordinatesList.size > 1) {
                                val boundsBuilder = LatLngBounds.Builder()

                                for (coordinates in coordinatesList) {
                                    boundsBuilder.include(
                                        LatLng(coordinates.latitude, coordinates.longitude)
                                    )
                                }

                                val mapWidth = activity.markerHolder.mapWidth
                                // The padding is 60% of the stored map width; for example, a width
                                // of 1000 px gives 500 + 100 = 600 px.
                                val padding = (mapWidth / 2) + (mapWidth * .10)
                                val cameraUpdate = CameraUpdateFactory.newLatLngBounds(
                                    boundsBuilder.build(), padding.toInt()
                                )

                                // Random moves animate over 3000 ms, and all others over 500 ms.
                                activity.consumerMap?.animateCamera(cameraUpdate,
                                    if (value.moveRandomly) 3000 else 500,
                                    null
                                )
                            } else {
                                val coordinates = coordinatesList[0]
                                val cameraPositionBuilder = CameraPosition.Builder().target(
                                    LatLng(coordinates.latitude, coordinates.longitude)
                                )

                                // The zoom is either the default level from resources or the map's
                                // current zoom, so centring on one point keeps the existing zoom
                                // unless the model asks for the default.
                                if (value.mapSettings.shouldSetDefaultZoom) {
                                    cameraPositionBuilder.zoom(
                                        activity.resources.getInteger(R.integer.default_map_zoom_level)
                                            .toFloat()
                                    )
                                } else {
                                    activity.consumerMap?.cameraPosition?.zoom?.let(cameraPositionBuilder::zoom)
                                }

                                val cameraPosition = cameraPositionBuilder.build()

                                activity.consumerMap?.animateCamera(
                                    CameraUpdateFactory.newCameraPosition(cameraPosition),
                                    if (value.moveRandomly) 3000 else 500,
                                    null
                                )
                            }
                        }
                }

            }

            val googleFleetSession = value.googleFleetSession

            // When the model carries a fleet session and none is active yet, the map UI setup
            // coroutine is started on the activity's lifecycle scope.
            if (googleFleetSession != null && !activity.hasActiveSession()) {
                activity.lifecycleScope.launch(block = SetupMapUiCoroutine(activity, value, null) as suspend CoroutineScope.() -> Unit)
            }

            // When the model no longer carries a session but one is active, all sessions are
            // hidden and the state is reset. Nothing happens if there is no consumerController.
            if (googleFleetSession == null && activity.hasActiveSession()) {
                activity.consumerController?.let { controller ->
                    controller.hideAllSessions()
                    activity.resetState(true)
                }
            }

            activity.updateBottomMargin()

            // The padding is reapplied after updateBottomMargin on every emission, whether or not
            // the camera was recentred.
            activity.consumerMap?.setPadding(
                0,
                (activity.binding.frameMap.measuredHeight * .8).toInt(),
                0,
                activity.peekHeight
            )
        }
    }
}
