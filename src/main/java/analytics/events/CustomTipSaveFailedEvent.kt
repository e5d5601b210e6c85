/*
 * Defines the singleton analytics event custom_tip_save_failed on the custom_tip screen.
 */
package analytics.events

import analytics.AnalyticsEvent

object CustomTipSaveFailedEvent : AnalyticsEvent(
    name = "custom_tip_save_failed",
    analyticsScreen = "custom_tip"
)
