package app.booking.map

import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingViewModel

/**
 * Delegates entirely to dalleLorTripNavigator (the post-trip tip's use case); any "if needed" check
 * happens there.
 */
internal suspend fun BookingViewModel.navigateDalleLorTripIfNeeded() = dalleLorTripNavigator.gotoDalleLorTripIfNeeded()
