package analytics.events2

import analytics.AnalyticsEvent

/**
 * Recorded as "favourite home selected" on the pickup destination screen.
 */
object FavouriteHomeSelectedPickupDestinationEvent : AnalyticsEvent(
    name = "favourite_home_selected",
    analyticsScreen = "pickup_destination"
)
