package analytics.events2

import analytics.AnalyticsEvent

/**
 * Recorded as "favourite home selected" on the pickup screen.
 */
object FavouriteHomeSelectedPickupEvent : AnalyticsEvent(
    name = "favourite_home_selected",
    analyticsScreen = "pickup"
)
