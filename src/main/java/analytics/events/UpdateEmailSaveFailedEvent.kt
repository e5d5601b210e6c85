package analytics.events

import analytics.AnalyticsEvent

/**
 * Recorded as "update email save failed" on the update email screen.
 */
object UpdateEmailSaveFailedEvent : AnalyticsEvent(
    name = "update_email_save_failed",
    analyticsScreen = "update_email"
)
