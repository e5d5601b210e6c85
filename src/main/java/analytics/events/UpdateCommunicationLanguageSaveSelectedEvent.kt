package analytics.events

import analytics.AnalyticsEvent

/**
 * Recorded as "update communication language save selected" on the user communication language screen.
 */
object UpdateCommunicationLanguageSaveSelectedEvent : AnalyticsEvent(
    name = "update_communication_language_save_selected",
    analyticsScreen = "user_communication_language"
)
