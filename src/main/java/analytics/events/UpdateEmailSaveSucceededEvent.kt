package analytics.events

import analytics.AnalyticsEvent

/**
 * Recorded as "update email save succeeded" on the update email screen.
 */
object UpdateEmailSaveSucceededEvent : AnalyticsEvent(
    name = "update_email_save_succeeded",
    analyticsScreen = "update_email"
)
