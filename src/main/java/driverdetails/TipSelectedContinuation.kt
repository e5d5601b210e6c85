package driverdetails

import analytics.TipSelectedPrimaryEvent
import analytics.TipSelectedSecondaryEvent
import com.belronex.core.data.model.booking.network.BookingStatus
import app.ui.common.trackEvent

suspend fun DriverDetailsViewModel.tipSelected() {
    // Only in-progress and completed bookings are tracked; other statuses and a null booking
    // record nothing.
    when (booking?.status) {
        BookingStatus.InProgress -> trackEvent(
            router,
            TipSelectedPrimaryEvent
        )

        BookingStatus.Completed -> trackEvent(
            router,
            TipSelectedSecondaryEvent
        )

        else -> {}
    }
}
