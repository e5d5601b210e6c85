package events

import analytics.AnalyticsEvent

/** Recorded as "dropping off" when the cancellation reason list opens while the ride is under way to the destination. */
object DroppingOffEvent : AnalyticsEvent(
    name = "dropping_off",
    analyticsScreen = "driver_details_cancellation_reason_list"
)
