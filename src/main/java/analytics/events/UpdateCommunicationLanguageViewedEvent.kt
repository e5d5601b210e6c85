package analytics.events

import analytics.AnalyticsEvent

/**
 * Recorded as "update communication language viewed" on the user communication language screen.
 */
object UpdateCommunicationLanguageViewedEvent : AnalyticsEvent(
    name = "update_communication_language_viewed",
    analyticsScreen = "user_communication_language"
)
