package app.booking.map

import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingViewModel

/**
 * Opens the location settings, with no handling of its own.
 */
internal suspend fun BookingViewModel.onLocationDisabledAction() =
    goToLocationSettings()
