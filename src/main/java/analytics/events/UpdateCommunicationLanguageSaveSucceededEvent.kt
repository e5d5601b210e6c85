package analytics.events

import analytics.AnalyticsEvent

/**
 * Recorded as "update communication language save succeeded" on the user communication language screen.
 */
object UpdateCommunicationLanguageSaveSucceededEvent : AnalyticsEvent(
    name = "update_communication_language_save_succeeded",
    analyticsScreen = "user_communication_language"
)
