/*
 * Models a request's states: idle, loading, empty, flight info received, or a custom-fields
 * failure with an optional error.
 */
package flightinfo

import error.AppError

sealed class RequestState {
    object Idle : RequestState()
    object Loading : RequestState()
    object Empty : RequestState()
    data class RequestFlightInfo(val type: FlightInfo) : RequestState()
    data class CustomFieldsError(val error: AppError? = null) : RequestState()
}
