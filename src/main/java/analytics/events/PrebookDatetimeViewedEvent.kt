/*
 * Defines the singleton analytics event prebook_datetime_viewed on the booking_history_details
 * screen.
 */
package analytics.events

import analytics.AnalyticsEvent

object PrebookDatetimeViewedEvent : AnalyticsEvent(
    name = "prebook_datetime_viewed",
    analyticsScreen = "booking_history_details"
)
