package analytics.events

import analytics.AnalyticsEvent

/**
 * Recorded as "add calendar failed" on the booking detail screen.
 */
object AddCalendarFailedEvent : AnalyticsEvent(
    name = "add_calendar_failed",
    analyticsScreen = "booking_detail"
)
