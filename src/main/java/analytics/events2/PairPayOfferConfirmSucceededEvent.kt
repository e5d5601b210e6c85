package analytics.events2

import analytics.AnalyticsEvent

/**
 * Recorded as "pair pay offer confirm succeeded" on the pairing payment authorization screen.
 */
object PairPayOfferConfirmSucceededEvent : AnalyticsEvent(
    name = "pair_pay_offer_confirm_succeeded",
    analyticsScreen = "pairing_payment_authorization"
)
