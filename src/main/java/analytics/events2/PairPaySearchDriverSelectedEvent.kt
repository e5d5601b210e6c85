package analytics.events2

import analytics.AnalyticsEvent

/**
 * Recorded as "pair pay search driver selected" on the pairing info selection screen.
 */
object PairPaySearchDriverSelectedEvent : AnalyticsEvent(
    name = "pair_pay_search_driver_selected",
    analyticsScreen = "pairing_info_selection"
)
