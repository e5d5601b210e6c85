package analytics.events

import analytics.AnalyticsEvent

/**
 * Recorded as "about viewed" on the about screen.
 */
object AboutViewedEvent : AnalyticsEvent(
    name = "about_viewed",
    analyticsScreen = "about"
)
