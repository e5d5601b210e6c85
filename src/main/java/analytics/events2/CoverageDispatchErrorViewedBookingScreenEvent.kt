package analytics.events2

import analytics.AnalyticsEvent

/**
 * Recorded as "coverage dispatch error viewed" on the booking screen.
 */
object CoverageDispatchErrorViewedBookingScreenEvent : AnalyticsEvent(
    name = "coverage_dispatch_error_viewed",
    analyticsScreen = "booking"
)
