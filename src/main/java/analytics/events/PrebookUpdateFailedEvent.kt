/*
 * Defines the singleton analytics event prebook_update_failed on the booking_history_details
 * screen.
 */
package analytics.events

import analytics.AnalyticsEvent

object PrebookUpdateFailedEvent : AnalyticsEvent(
    name = "prebook_update_failed",
    analyticsScreen = "booking_history_details"
)
