/*
 * Reloads currentBooking through loadBooking, passing false as its second argument.
 */
package app.booking.map

import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingViewModel

internal suspend fun BookingViewModel.onBookingFlowStepChange() {
    loadBooking(currentBooking, false)
}
