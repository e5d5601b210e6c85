/*
 * Defines the singleton analytics event cancel_ride_confirm_selected on the
 * booking_history_details screen.
 */
package analytics.events

import analytics.AnalyticsEvent

object CancelRideConfirmSelectedEvent : AnalyticsEvent(
    name = "cancel_ride_confirm_selected",
    analyticsScreen = "booking_history_details"
)
