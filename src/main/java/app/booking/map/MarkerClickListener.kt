/*
 * Sends each marker click to a MapMarkerOnClickListener stored as the marker's tag; a click on a
 * marker with any other tag does nothing.
 */
package app.booking.map

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import mapmodels.MapMarkerOnClickListener

internal class MarkerClickListener : GoogleMap.OnMarkerClickListener {
    override fun onMarkerClick(marker: Marker): Boolean {
        val tag = marker.tag
        (tag as? MapMarkerOnClickListener)?.onClick()
        // Returning true consumes the click, so the map skips its default marker behaviour.
        return true
    }
}
