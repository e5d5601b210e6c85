package analytics.events

import analytics.AnalyticsEvent

/**
 * Recorded as "deprecation notice viewed" on the deprecation notice screen.
 */
object DeprecationNoticeViewedEvent : AnalyticsEvent(
    name = "deprecation_notice_viewed",
    analyticsScreen = "deprecation_notice"
)
