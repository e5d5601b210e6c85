package analytics.events

import analytics.AnalyticsEvent

/**
 * Recorded as "add calendar selected" on the booking detail screen.
 */
object AddCalendarSelectedEvent : AnalyticsEvent(
    name = "add_calendar_selected",
    analyticsScreen = "booking_detail"
)
