/*
 * Builds the booking state from a default-constructed Booking2, with animation and vehicle display
 * both turned off.
 */
package app.booking.map

import app.booking.domain.Booking2
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingViewModel

internal suspend fun BookingViewModel.setupMapForNoDriverReadOnlyMap() =
    buildBookingState(booking = Booking2(), animate = false, showVehicles = false)
