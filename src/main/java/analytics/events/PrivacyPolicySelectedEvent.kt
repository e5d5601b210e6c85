package analytics.events

import analytics.AnalyticsEvent

/**
 * Recorded as "privacy policy selected" on the about screen.
 */
object PrivacyPolicySelectedEvent : AnalyticsEvent(
    name = "privacy_policy_selected",
    analyticsScreen = "about"
)
