/*
 * Tracks a tip selection with the primary event for an active booking and the secondary event for
 * a completed one. Nothing is tracked for any other state or when there is no booking.
 */
package driverdetails

import analytics.TipSelectedPrimaryEvent
import analytics.TipSelectedSecondaryEvent
import app.booking.domain.isActive
import app.booking.domain.isCompleted
import app.ui.common.trackEvent

suspend fun DriverDetailsViewModel.tipSelected() {
    // Active is checked first, so it wins if both checks pass.
    when {
        booking?.isActive() == true -> trackEvent(
            router,
            TipSelectedPrimaryEvent
        )

        booking?.isCompleted() == true -> trackEvent(
            router,
            TipSelectedSecondaryEvent
        )

        else -> {}
    }
}
