/*
 * Prebooking chip model that shows by default and carries a calendar drawable resource for its
 * icon.
 */
package mapmodels

import com.belronex.passengerapp.R
import markerchip.MapMarkerChipModel

data class MapMarkerChipPrebookingModel(override val canShow: Boolean = true) :
    MapMarkerChipModel() {
    val iconRes: Int = R.drawable.ic_calendar_gradient
}
