package app.booking.map

import mapmodels.AddressMapMarkerModel
import mapmodels.MapMarkerChipEtaModel
import app.map.model.MarkerType

/**
 * Default screen state: an empty pickup marker with no location or address and an expanded ETA
 * chip, bottom sheet collapsed.
 */
data class BookingActivityViewState(
    val pickupMarker: AddressMapMarkerModel = AddressMapMarkerModel(
        location = null,
        pickupDate = null,
        pickupDateFormatted = "",
        markerType = MarkerType.PICKUP,
        addressData = null,
        chipEtaModel = MapMarkerChipEtaModel(true, null),
        true,
        false
    ),
    val isBottomSheetExpanded: Boolean = false
)
