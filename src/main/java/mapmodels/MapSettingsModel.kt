/*
 * Flags for map behaviour plus optional starting coordinates; every flag defaults to false except
 * shouldRecenter, which defaults to true.
 */
package mapmodels

import app.domain.address.DomainCoordinates

data class MapSettingsModel(
    val currentLocationEnabled: Boolean = false,
    val shouldSetDefaultZoom: Boolean = false,
    val gestureEnabled: Boolean = false,
    val mapMarkersClickable: Boolean = false,
    val isIndoorLevelPickerEnabled: Boolean = false,
    val initialCoordinates: DomainCoordinates? = null,
    val shouldRecenter: Boolean = true
)
