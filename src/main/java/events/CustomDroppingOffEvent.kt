package events

import analytics.AnalyticsEvent

/** Recorded as "dropping off" when the custom cancellation reason opens while the ride is under way to the destination. */
object CustomDroppingOffEvent : AnalyticsEvent(
    name = "dropping_off",
    analyticsScreen = "driver_details_custom_cancellation_reason"
)
