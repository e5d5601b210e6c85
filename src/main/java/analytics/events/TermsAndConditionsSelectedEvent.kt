package analytics.events

import analytics.AnalyticsEvent

/**
 * Recorded as "terms and conditions selected" on the about screen.
 */
object TermsAndConditionsSelectedEvent : AnalyticsEvent(
    name = "terms_and_conditions_selected",
    analyticsScreen = "about"
)
