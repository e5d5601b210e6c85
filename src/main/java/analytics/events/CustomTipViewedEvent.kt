/*
 * Defines the singleton analytics event custom_tip_viewed on the custom_tip screen.
 */
package analytics.events

import analytics.AnalyticsEvent

object CustomTipViewedEvent : AnalyticsEvent(
    name = "custom_tip_viewed",
    analyticsScreen = "custom_tip"
)
