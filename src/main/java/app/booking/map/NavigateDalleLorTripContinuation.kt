package app.booking.map

import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingViewModel

/**
 * Delegates entirely to dalleLorTripNavigator; any "if needed" check happens there.
 */
internal suspend fun BookingViewModel.navigateDalleLorTripIfNeeded() = dalleLorTripNavigator.navigateDalleLorTrip()
