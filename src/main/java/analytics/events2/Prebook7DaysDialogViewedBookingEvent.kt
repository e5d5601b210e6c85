package analytics.events2

import analytics.AnalyticsEvent

/**
 * Recorded as "prebook 7days dialog viewed" on the booking screen.
 */
object Prebook7DaysDialogViewedBookingEvent : AnalyticsEvent(
    name = "prebook_7days_dialog_viewed",
    analyticsScreen = "booking"
)
