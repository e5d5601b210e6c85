package app.booking.map

import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingViewModel

/**
 * Asks for the location permission again, as fetching the first location does.
 */
internal suspend fun BookingViewModel.onMissingLocationPermissionAction() =
    fetchInitialLocation()
