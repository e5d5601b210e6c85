package analytics.events2

import analytics.AnalyticsEvent

/**
 * Recorded as "pair pay icon selected" on the pickup screen.
 */
object PairPayIconSelectedEvent : AnalyticsEvent(
    name = "pair_pay_icon_selected",
    analyticsScreen = "pickup"
)
