/*
 * Declares looking up one booking by id and saving booking strings.
 */
package app.booking.repository

import app.permissions.PermissionResult

interface BookingRepository {
    fun findBooking(bookingId: String): PermissionResult
    fun saveBookings(bookings: List<String>)
}
