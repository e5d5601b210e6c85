/*
 * Holds the display state of one address marker on the map: optional position and click handler,
 * description, type, direction, chip and several flags. Only description, type and chip have no
 * default.
 */
package mapmodels

import app.domain.address.DomainCoordinates
import markerchip.MapMarkerChipModel

/**
 * The click handler's getter gets a fixed JVM name, since a property of value class type would
 * otherwise get a mangled getter name on the JVM.
 */
data class AddressMapMarkerModel(
    override val position: DomainCoordinates? = null,
    @get:JvmName("getOnClick") val onClick: MapMarkerOnClickListener? = null,
    val description: String,
    val type: MarkerType,
    val direction: MarkerDirection = MarkerDirection.BOTTOM,
    val chip: MapMarkerChipModel,
    val isVisible: Boolean = true,
    val isLoading: Boolean = false,
    val isLocationOnly: Boolean = false,
    val isGooglePlusCode: Boolean = false,
    val isSelected: Boolean = false,
    val hideBubble: Boolean = false,
    val canRemovePickupTime: Boolean = false,
) : MapMarker
