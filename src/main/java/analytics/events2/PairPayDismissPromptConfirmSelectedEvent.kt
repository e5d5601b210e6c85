package analytics.events2

import analytics.AnalyticsEvent

/**
 * Recorded as "pair pay dismiss prompt confirm selected" on the pairing screen.
 */
object PairPayDismissPromptConfirmSelectedEvent : AnalyticsEvent(
    name = "pair_pay_dismiss_prompt_confirm_selected",
    analyticsScreen = "pairing"
)
