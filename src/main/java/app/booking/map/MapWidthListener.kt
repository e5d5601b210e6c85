/*
 * Copies the measured width of the route view into the marker holder on the first global layout.
 */
package app.booking.map

import android.view.ViewTreeObserver
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity

class MapWidthListener(
    private val activity: BookingActivity,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        activity.markerHolder.mapWidth = activity.binding.composeRoute.width
        // Unregistering right away means the width is copied only once, on the first layout pass.
        activity.binding.composeRoute.viewTreeObserver
            .removeOnGlobalLayoutListener(this)
    }
}
