/*
 * Booking call result: a BookingResponse, or a general or pairing error with an optional AppError.
 */
package app.status

import error.AppError
import app.booking.response.BookingResponse

sealed class Outcome {
    data class Success(val data: BookingResponse) : Outcome()
    data class Error(val error: AppError? = null) : Outcome()
    data class PairingError(val error: AppError? = null) : Outcome()
}
