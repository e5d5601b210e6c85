package analytics.events2

import analytics.AnalyticsEvent

/**
 * Recorded as "eta viewed" on the offer screen.
 */
object EtaViewedEvent2 : AnalyticsEvent(
    name = "eta_viewed",
    analyticsScreen = "offer"
)
