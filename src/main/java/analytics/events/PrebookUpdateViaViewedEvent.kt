/*
 * Defines the singleton analytics event prebook_update_via_viewed on the booking_history_details
 * screen.
 */
package analytics.events

import analytics.AnalyticsEvent

object PrebookUpdateViaViewedEvent : AnalyticsEvent(
    name = "prebook_update_via_viewed",
    analyticsScreen = "booking_history_details"
)
