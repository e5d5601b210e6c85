package analytics.events

import analytics.AnalyticsEvent

/**
 * Recorded as "log out clicked" on the user profile screen.
 */
object LogOutClickedEvent : AnalyticsEvent(
    name = "log_out_clicked",
    analyticsScreen = "user_profile"
)
