package analytics.events

import analytics.AnalyticsEvent

/**
 * Recorded as "booking history booking selected" on the history list bookings screen.
 */
object BookingHistoryBookingSelectedEvent : AnalyticsEvent(
    name = "booking_history_booking_selected",
    analyticsScreen = "history_list_bookings"
)
