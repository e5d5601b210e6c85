package analytics.events2

import analytics.AnalyticsEvent

/**
 * Recorded as "favourite work selected" on the pickup screen.
 */
object FavouriteWorkSelectedPickupEvent : AnalyticsEvent(
    name = "favourite_work_selected",
    analyticsScreen = "pickup"
)
