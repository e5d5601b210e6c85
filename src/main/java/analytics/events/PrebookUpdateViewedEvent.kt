/*
 * Defines the singleton analytics event prebook_update_viewed on the booking_history_details
 * screen.
 */
package analytics.events

import analytics.AnalyticsEvent

object PrebookUpdateViewedEvent : AnalyticsEvent(
    name = "prebook_update_viewed",
    analyticsScreen = "booking_history_details"
)
