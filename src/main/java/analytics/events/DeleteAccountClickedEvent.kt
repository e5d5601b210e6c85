package analytics.events

import analytics.AnalyticsEvent

/**
 * Recorded as "delete account clicked" on the user profile screen.
 */
object DeleteAccountClickedEvent : AnalyticsEvent(
    name = "delete_account_clicked",
    analyticsScreen = "user_profile"
)
