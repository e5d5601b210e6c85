package analytics.events

import analytics.AnalyticsEvent

/**
 * Recorded as "booking history active viewed" on the history list active bookings screen.
 */
object BookingHistoryActiveViewedEvent : AnalyticsEvent(
    name = "booking_history_active_viewed",
    analyticsScreen = "history_list_active_bookings"
)
