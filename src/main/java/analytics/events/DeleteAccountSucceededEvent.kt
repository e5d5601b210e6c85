package analytics.events

import analytics.AnalyticsEvent

/**
 * Recorded as "delete account succeeded" on the delete account screen.
 */
object DeleteAccountSucceededEvent : AnalyticsEvent(
    name = "delete_account_succeeded",
    analyticsScreen = "delete_account"
)
