/*
 * Holds the outcome of loading bookings: either one page of bookings, flagged if it is the last,
 * or an error.
 */
package app.text2

import app.booking.domain.DomainBooking
import error.AppError

sealed class BookingResult {
    data class Bookings(
        val bookings: kotlin.collections.ArrayList<DomainBooking>,
        val isLastPage: Boolean
    ) : BookingResult()

    data class Error(val errors: AppError) : BookingResult()
}
