package analytics.events

import analytics.AnalyticsEvent

/**
 * Recorded as "booking history prebookings viewed" on the upcoming bookings screen.
 */
object BookingHistoryPrebookingsViewedEvent : AnalyticsEvent(
    name = "booking_history_prebookings_viewed",
    analyticsScreen = "upcoming_bookings"
)
