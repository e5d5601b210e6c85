package analytics.events2

import analytics.AnalyticsEvent

/**
 * Recorded as "fare viewed" on the offer screen.
 */
object FareViewedEvent : AnalyticsEvent(
    name = "fare_viewed",
    analyticsScreen = "offer"
)
