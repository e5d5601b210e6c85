/*
 * Sealed outcomes of a location lookup: coordinates found, an error whose AppError may be null, or
 * no location.
 */
package location.state

import app.domain.address.DomainCoordinates
import error.AppError

sealed class LocationResult {

    data class Location(
        val coordinates: DomainCoordinates,
        val isLastKnowLocation: Boolean? = null,
    ) : LocationResult()

    data class Error(val error: AppError? = null) : LocationResult()

    data object LocationNotFound : LocationResult()

}
