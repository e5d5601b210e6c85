package analytics.events

import analytics.AnalyticsEvent

/**
 * Recorded as "add calendar succeeded" on the booking detail screen.
 */
object AddCalendarSucceededEvent : AnalyticsEvent(
    name = "add_calendar_succeeded",
    analyticsScreen = "booking_detail"
)
