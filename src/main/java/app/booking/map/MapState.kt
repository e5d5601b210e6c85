/*
 * Holds the map objects and route data of one booking screen, so they can be replaced or removed
 * later.
 */
package app.booking.map

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.Polyline

class MapState {
    var driverMarker: Marker? = null
    var pickupMarker: Marker? = null
    var destinationMarker: Marker? = null
    var carMarker: Marker? = null
    /**
     * Both lists are fixed instances that are only ever filled and emptied, never swapped out.
     */
    val extraMarkers: ArrayList<Marker> = ArrayList()
    val waypoints: ArrayList<LatLng> = ArrayList()
    var polylines: MutableList<Polyline>? = null
    /** The curved lines drawn between the stops when no route could be drawn. */
    var routeArcs: List<Polygon>? = null

    var routePoints: ArrayList<LatLng>? = null
    /**
     * Stays 0 until a layout pass writes a measured width.
     */
    var mapWidth: Int = 0
    var currentTripName: String? = null
}
