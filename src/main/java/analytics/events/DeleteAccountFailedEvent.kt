package analytics.events

import analytics.AnalyticsEvent

/**
 * Recorded as "delete account failed" on the delete account screen.
 */
object DeleteAccountFailedEvent : AnalyticsEvent(
    name = "delete_account_failed",
    analyticsScreen = "delete_account"
)
