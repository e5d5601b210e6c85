package app.booking.map

import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingViewModel

/**
 * Delegates to favouriteLookup with no handling of its own.
 */
internal suspend fun BookingViewModel.onLocationDisabledAction() =
    favouriteLookup.onLocationDisabled()
