package app.booking.map

import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingViewModel

/**
 * Builds state with no booking, no driver icon and zoom disabled.
 */
internal suspend fun BookingViewModel.setupMapForNoDriverReadOnlyMap() =
    buildBookingState(booking = null, isDriverIcon = false, isGoogleMapSupportZoom = false)
