package analytics.events2

import analytics.AnalyticsEvent

/**
 * Recorded as "pair pay icon viewed" on the pickup screen.
 */
object PairPayIconViewedEvent : AnalyticsEvent(
    name = "pair_pay_icon_viewed",
    analyticsScreen = "pickup"
)
