package analytics.events

import analytics.AnalyticsEvent

/**
 * Recorded as "log out succeeded" on the user profile screen.
 */
object LogOutSucceededEvent : AnalyticsEvent(
    name = "log_out_succeeded",
    analyticsScreen = "user_profile"
)
