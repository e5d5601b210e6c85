package analytics.events2

import analytics.AnalyticsEvent

/**
 * Recorded as "favourite home delete selected" on the favourite screen.
 */
object FavouriteHomeDeleteSelectedEvent : AnalyticsEvent(
    name = "favourite_home_delete_selected",
    analyticsScreen = "favourite"
)
