package analytics.events2

import analytics.AnalyticsEvent

/**
 * Recorded as "set destination selected" on the pickup destination screen.
 */
object SetDestinationSelectedPickupDestinationEvent : AnalyticsEvent(
    name = "set_destination_selected",
    analyticsScreen = "pickup_destination"
)
