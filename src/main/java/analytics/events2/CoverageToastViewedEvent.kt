package analytics.events2

import analytics.AnalyticsEvent

/**
 * Recorded as "coverage toast viewed" on the pickup screen.
 */
object CoverageToastViewedEvent : AnalyticsEvent(
    name = "coverage_toast_viewed",
    analyticsScreen = "pickup"
)
