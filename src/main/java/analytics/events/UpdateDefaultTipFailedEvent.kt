/*
 * Defines the singleton analytics event update_default_tip_failed on the default_tip screen.
 */
package analytics.events

import analytics.AnalyticsEvent

object UpdateDefaultTipFailedEvent : AnalyticsEvent(
    name = "update_default_tip_failed",
    analyticsScreen = "default_tip"
)
