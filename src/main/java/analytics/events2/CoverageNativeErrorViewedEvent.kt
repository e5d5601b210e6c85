package analytics.events2

import analytics.AnalyticsEvent

/**
 * Recorded as "coverage native error viewed" on the payment screen.
 */
object CoverageNativeErrorViewedEvent : AnalyticsEvent(
    name = "coverage_native_error_viewed",
    analyticsScreen = "payment"
)
