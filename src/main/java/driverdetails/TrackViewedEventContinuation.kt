/*
 * Tracks that the ride status was viewed: StatusTrackedEvent for an active booking and
 * StatusTrackedAltEvent for a completed one. Nothing is tracked for any other state or a missing
 * booking.
 */
package driverdetails

import analytics.StatusTrackedAltEvent
import analytics.StatusTrackedEvent
import app.booking.domain.isActive
import app.booking.domain.isCompleted
import app.ui.common.trackEvent

suspend fun DriverDetailsViewModel.trackViewedEventByStatus() {
    // Active is checked first, so it wins if both checks pass.
    when {
        booking?.isActive() == true -> trackEvent(
            router,
            StatusTrackedEvent
        )

        booking?.isCompleted() == true -> trackEvent(
            router,
            StatusTrackedAltEvent
        )

        else -> {}
    }
}
