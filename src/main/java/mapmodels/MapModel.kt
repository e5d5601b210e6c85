/*
 * Gathers what the map shows in one immutable value: settings, pickup pin coordinates, address,
 * via and driver markers, route data as marker pairs or an encoded string, and a fleet session.
 * Every field has a default, so MapModel() is a valid empty state.
 */
package mapmodels

import app.domain.address.DomainCoordinates
import kotlin.Pair

data class MapModel(
    val mapSettings: MapSettingsModel = MapSettingsModel(),
    val pickupPinCoordinates: DomainCoordinates? = null,
    val pickupMarker: AddressMapMarkerModel? = null,
    val destinationMarker: AddressMapMarkerModel? = null,
    val jobNearbyMarker: AddressMapMarkerModel? = null,
    val viaMarkers: List<ViaMapMarkerModel>? = null,
    val fallbackRoutePoints: List<Pair<MapMarker, MapMarker>> = emptyList(),
    val encodedRoutePoints: String? = null,
    val driverMarker: DriverMarkerModel? = null,
    val moveRandomly: Boolean = false,
    val selraDex: List<DriverMarkerModel> = emptyList(),
    val googleFleetSession: GoogleFleetSession? = null
)
