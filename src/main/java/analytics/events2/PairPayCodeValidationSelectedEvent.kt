package analytics.events2

import analytics.AnalyticsEvent

/**
 * Recorded as "pair pay code validation selected" on the pairing code validation screen.
 */
object PairPayCodeValidationSelectedEvent : AnalyticsEvent(
    name = "pair_pay_code_validation_selected",
    analyticsScreen = "pairing_code_validation"
)
