package analytics.events

import analytics.AnalyticsEvent

/**
 * Recorded as "update email save selected" on the update email screen.
 */
object UpdateEmailSaveSelectedEvent : AnalyticsEvent(
    name = "update_email_save_selected",
    analyticsScreen = "update_email"
)
