package analytics.events

import analytics.AnalyticsEvent

/**
 * Recorded as "user profile viewed" on the user profile screen.
 */
object UserProfileViewedEvent : AnalyticsEvent(
    name = "user_profile_viewed",
    analyticsScreen = "user_profile"
)
