package analytics.events

import analytics.AnalyticsEvent

/**
 * Recorded as "update communication language save failed" on the user communication language screen.
 */
object UpdateCommunicationLanguageSaveFailedEvent : AnalyticsEvent(
    name = "update_communication_language_save_failed",
    analyticsScreen = "user_communication_language"
)
