/*
 * Contract for a suspending check that turns a booking into a RequestState.
 */
package app.domain.bookingvalidation

import app.booking.domain.Booking2
import flightinfo.RequestState

interface BookingValidationRule {
    suspend fun shouldRequest(booking: Booking2): RequestState
}
