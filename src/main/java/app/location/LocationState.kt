/*
 * The result of a location lookup: coordinates with an approximate flag, location disabled, a
 * missing permission, or an error.
 */
package app.location

import app.domain.address.DomainCoordinates
import error.AppError

sealed class LocationState {
    data class Coordinates(
        val coordinates: DomainCoordinates,
        val isApproximate: Boolean,
    ) : LocationState()

    data object LocationDisabled : LocationState()
    data object LocationPermissionMissing : LocationState()
    data class Error(val error: AppError) : LocationState()
}
