package analytics.events

import analytics.AnalyticsEvent

/**
 * Recorded as "update default tip succeeded" on the set default tip menu screen.
 */
object UpdateDefaultTipSucceededEvent : AnalyticsEvent(
    name = "update_default_tip_succeeded",
    analyticsScreen = "set_default_tip_menu"
)
