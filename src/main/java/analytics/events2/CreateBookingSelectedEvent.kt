package analytics.events2

import analytics.AnalyticsEvent

/**
 * Recorded as "create booking selected" on the booking screen.
 */
object CreateBookingSelectedEvent : AnalyticsEvent(
    name = "create_booking_selected",
    analyticsScreen = "booking"
)
