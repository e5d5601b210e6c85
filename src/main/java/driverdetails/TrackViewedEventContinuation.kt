package driverdetails

import analytics.StatusTrackedAltEvent
import analytics.StatusTrackedEvent
import com.belronex.core.data.model.booking.network.BookingStatus
import app.ui.common.trackEvent

suspend fun DriverDetailsViewModel.trackViewedEventByStatus() {
    // In-progress and completed bookings send different events; other statuses and a null booking
    // send none.
    when (booking?.status) {
        BookingStatus.InProgress -> trackEvent(
            router,
            StatusTrackedEvent
        )

        BookingStatus.Completed -> trackEvent(
            router,
            StatusTrackedAltEvent
        )

        else -> {}
    }
}
