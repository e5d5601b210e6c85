package analytics.events2

import analytics.AnalyticsEvent

/**
 * Recorded as "favourite work selected" on the pickup destination screen.
 */
object FavouriteWorkSelectedPickupDestinationEvent : AnalyticsEvent(
    name = "favourite_work_selected",
    analyticsScreen = "pickup_destination"
)
