/*
 * Defines the singleton analytics event prebook_update_pickup_viewed on the
 * booking_history_details screen.
 */
package analytics.events

import analytics.AnalyticsEvent

object PrebookUpdatePickupViewedEvent : AnalyticsEvent(
    name = "prebook_update_pickup_viewed",
    analyticsScreen = "booking_history_details"
)
