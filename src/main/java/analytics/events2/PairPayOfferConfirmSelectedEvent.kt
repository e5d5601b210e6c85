package analytics.events2

import analytics.AnalyticsEvent

/**
 * Recorded as "pair pay offer confirm selected" on the pairing finalization screen.
 */
object PairPayOfferConfirmSelectedEvent : AnalyticsEvent(
    name = "pair_pay_offer_confirm_selected",
    analyticsScreen = "pairing_finalization"
)
