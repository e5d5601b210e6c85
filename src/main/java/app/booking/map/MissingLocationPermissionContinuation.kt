package app.booking.map

import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingViewModel

/**
 * Delegates the permission request to locationPermissionHandler.
 */
internal suspend fun BookingViewModel.onMissingLocationPermissionAction() =
    locationPermissionHandler.request()
