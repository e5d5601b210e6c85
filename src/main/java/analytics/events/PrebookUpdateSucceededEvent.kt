/*
 * Defines the singleton analytics event prebook_update_succeeded on the booking_history_details
 * screen.
 */
package analytics.events

import analytics.AnalyticsEvent

object PrebookUpdateSucceededEvent : AnalyticsEvent(
    name = "prebook_update_succeeded",
    analyticsScreen = "booking_history_details"
)
