package analytics.events

import analytics.AnalyticsEvent

/**
 * Recorded as "default tip viewed" on the set default tip menu screen.
 */
object DefaultTipViewedEvent : AnalyticsEvent(
    name = "default_tip_viewed",
    analyticsScreen = "set_default_tip_menu"
)
