/*
 * Defines the singleton analytics event cancel_ride_dialog_viewed on the booking_history_details
 * screen.
 */
package analytics.events

import analytics.AnalyticsEvent

object CancelRideDialogViewedEvent : AnalyticsEvent(
    name = "cancel_ride_dialog_viewed",
    analyticsScreen = "booking_history_details"
)
