package analytics.events

import analytics.AnalyticsEvent

/**
 * Recorded as "log out failed" on the user profile screen.
 */
object LogOutFailedEvent : AnalyticsEvent(
    name = "log_out_failed",
    analyticsScreen = "user_profile"
)
