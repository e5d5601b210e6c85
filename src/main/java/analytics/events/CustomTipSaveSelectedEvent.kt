/*
 * Defines the singleton analytics event custom_tip_save_selected on the custom_tip screen.
 */
package analytics.events

import analytics.AnalyticsEvent

object CustomTipSaveSelectedEvent : AnalyticsEvent(
    name = "custom_tip_save_selected",
    analyticsScreen = "custom_tip"
)
