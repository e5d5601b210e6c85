/*
 * Carries the booking id for a cancel request.
 */
package app.booking.domain

data class DomainBookingCancelRequest(val bookingId: String)
