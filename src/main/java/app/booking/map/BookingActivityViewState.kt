/*
 * Holds the booking screen's map pickup marker and bottom-sheet state; the defaults give a
 * visible, non-loading pickup marker with no position yet.
 */
package app.booking.map

import mapmodels.AddressMapMarkerModel
import mapmodels.MapMarkerChipEtaModel
import mapmodels.MarkerType

data class BookingActivityViewState(
    val pickupMarker: AddressMapMarkerModel = AddressMapMarkerModel(
        position = null,
        onClick = null,
        description = "",
        type = MarkerType.PICKUP,
        chip = MapMarkerChipEtaModel(true, null),
        isVisible = true,
        isLoading = false
    ),
    val isBottomSheetExpanded: Boolean = false
)
