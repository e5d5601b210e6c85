package analytics.events2

import analytics.AnalyticsEvent

/**
 * Recorded as "prebook datetime viewed" on the booking screen.
 */
object PrebookDatetimeViewedBookingEvent : AnalyticsEvent(
    name = "prebook_datetime_viewed",
    analyticsScreen = "booking"
)
