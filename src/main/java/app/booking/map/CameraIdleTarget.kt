package app.booking.map

import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity

/** Where the user leaves the map becomes the booking's pickup, and its address is looked up. */
class CameraIdleTarget(private val activity: BookingActivity) : MapIdleHandler {
    override fun updateLocation(latitude: Double, longitude: Double) {
        activity.viewModel.onLocationFound(latitude, longitude, isCurrentLocation = false, isFirstFix = false)
    }
}
