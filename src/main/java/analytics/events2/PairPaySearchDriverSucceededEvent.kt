package analytics.events2

import analytics.AnalyticsEvent

/**
 * Recorded as "pair pay search driver succeeded" on the pairing info selection screen.
 */
object PairPaySearchDriverSucceededEvent : AnalyticsEvent(
    name = "pair_pay_search_driver_succeeded",
    analyticsScreen = "pairing_info_selection"
)
