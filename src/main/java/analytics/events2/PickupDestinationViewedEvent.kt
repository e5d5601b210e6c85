package analytics.events2

import analytics.AnalyticsEvent

/**
 * Recorded as "pickup destination viewed" on the destination screen.
 */
object PickupDestinationViewedEvent : AnalyticsEvent(
    name = "pickup_destination_viewed",
    analyticsScreen = "destination"
)
