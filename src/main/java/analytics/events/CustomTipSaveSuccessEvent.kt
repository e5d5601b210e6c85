/*
 * Defines the singleton analytics event custom_tip_save_success on the custom_tip screen.
 */
package analytics.events

import analytics.AnalyticsEvent

object CustomTipSaveSuccessEvent : AnalyticsEvent(
    name = "custom_tip_save_success",
    analyticsScreen = "custom_tip"
)
