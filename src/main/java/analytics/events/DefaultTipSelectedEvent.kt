/*
 * Defines the singleton analytics event default_tip_selected on the default_tip screen.
 */
package analytics.events

import analytics.AnalyticsEvent

object DefaultTipSelectedEvent : AnalyticsEvent(
    name = "default_tip_selected",
    analyticsScreen = "default_tip"
)
