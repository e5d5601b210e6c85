package analytics.events2

import analytics.AnalyticsEvent

/**
 * Recorded as "prebook confirmation viewed" on the booking detail screen.
 */
object PrebookConfirmationViewedEvent : AnalyticsEvent(
    name = "prebook_confirmation_viewed",
    analyticsScreen = "booking_detail"
)
