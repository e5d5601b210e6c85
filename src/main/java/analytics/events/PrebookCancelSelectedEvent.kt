/*
 * Defines the singleton analytics event prebook_cancel_selected on the booking_history_details
 * screen.
 */
package analytics.events

import analytics.AnalyticsEvent

object PrebookCancelSelectedEvent : AnalyticsEvent(
    name = "prebook_cancel_selected",
    analyticsScreen = "booking_history_details"
)
