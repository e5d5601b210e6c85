/*
 * A no-argument callback that starts the bound BookingViewModel's current-location refresh job
 * whenever it is invoked.
 */
package app.booking.map

import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingViewModel

internal class ActionReference(private val receiver: BookingViewModel) : () -> Unit {
    override fun invoke() {
        (receiver as BookingViewModel).startRefreshCurrentLocationJob()
    }
}
