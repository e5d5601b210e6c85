/*
 * Defines the singleton analytics event prebook_7days_dialog_viewed on the booking_history_details
 * screen.
 */
package analytics.events

import analytics.AnalyticsEvent

object Prebook7DaysDialogViewedEvent : AnalyticsEvent(
    name = "prebook_7days_dialog_viewed",
    analyticsScreen = "booking_history_details"
)
