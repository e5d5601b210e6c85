/*
 * Defines the singleton analytics event prebook_update_destination_viewed on the
 * booking_history_details screen.
 */
package analytics.events

import analytics.AnalyticsEvent

object PrebookUpdateDestinationViewedEvent : AnalyticsEvent(
    name = "prebook_update_destination_viewed",
    analyticsScreen = "booking_history_details"
)
