package analytics.events

import analytics.AnalyticsEvent

/**
 * Recorded as "booking history prebooking selected" on the upcoming bookings screen.
 */
object BookingHistoryPrebookingSelectedEvent : AnalyticsEvent(
    name = "booking_history_prebooking_selected",
    analyticsScreen = "upcoming_bookings"
)
