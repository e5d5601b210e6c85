package analytics.events2

import analytics.AnalyticsEvent

/**
 * Recorded as "pair pay search driver failed" on the pairing info selection screen.
 */
object PairPaySearchDriverFailedEvent : AnalyticsEvent(
    name = "pair_pay_search_driver_failed",
    analyticsScreen = "pairing_info_selection"
)
