package analytics.events

import analytics.AnalyticsEvent

/**
 * Recorded as "booking history prebooking details viewed" on the history prebooking details screen.
 */
object BookingHistoryPrebookingDetailsViewedEvent : AnalyticsEvent(
    name = "booking_history_prebooking_details_viewed",
    analyticsScreen = "history_prebooking_details"
)
