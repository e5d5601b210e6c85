/*
 * Saves the first active booking in list order as the current booking and emits LastCreatedBooking
 * navigation with that booking's id.
 */
package app.booking.map

import app.booking.domain.Booking2
import app.booking.domain.isActive
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingViewModel
import navigation.NavigationParams

internal suspend fun BookingViewModel.navigateToLastCreatedActiveBooking(bookings: List<Booking2>?) {
    // A null list, or a list with no active booking, returns early with nothing saved and nothing
    // sent.
    val activeBooking = bookings?.filter { it.isActive() }?.firstOrNull() ?: return

    currentBookingHolder.saveAnyState(activeBooking)
    navigationEvents?.invoke(NavigationParams.LastCreatedBooking(activeBooking.id))
}
