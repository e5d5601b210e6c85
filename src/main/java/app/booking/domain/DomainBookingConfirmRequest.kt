/*
 * Carries the booking id for a confirm request.
 */
package app.booking.domain

data class DomainBookingConfirmRequest(val bookingId: String)
