package analytics.events2

import analytics.AnalyticsEvent

/**
 * Recorded as "pair pay search driver viewed" on the pairing info selection screen.
 */
object PairPaySearchDriverViewedEvent : AnalyticsEvent(
    name = "pair_pay_search_driver_viewed",
    analyticsScreen = "pairing_info_selection"
)
