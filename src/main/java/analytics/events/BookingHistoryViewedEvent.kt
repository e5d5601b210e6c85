package analytics.events

import analytics.AnalyticsEvent

/**
 * Recorded as "booking history viewed" on the history list bookings screen.
 */
object BookingHistoryViewedEvent : AnalyticsEvent(
    name = "booking_history_viewed",
    analyticsScreen = "history_list_bookings"
)
