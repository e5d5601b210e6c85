package analytics.events2

import analytics.AnalyticsEvent

/**
 * Recorded as "coverage native error viewed" on the offer screen.
 */
object CoverageNativeErrorViewedEvent2 : AnalyticsEvent(
    name = "coverage_native_error_viewed",
    analyticsScreen = "offer"
)
