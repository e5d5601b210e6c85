package analytics.events

import analytics.AnalyticsEvent

/**
 * Recorded as "deprecation notice update selected" on the deprecation notice screen.
 */
object DeprecationNoticeUpdateSelectedEvent : AnalyticsEvent(
    name = "deprecation_notice_update_selected",
    analyticsScreen = "deprecation_notice"
)
