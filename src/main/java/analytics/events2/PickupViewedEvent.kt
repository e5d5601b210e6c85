package analytics.events2

import analytics.AnalyticsEvent

/**
 * Recorded as "pickup viewed" on the pickup screen.
 */
object PickupViewedEvent : AnalyticsEvent(
    name = "pickup_viewed",
    analyticsScreen = "pickup"
)
