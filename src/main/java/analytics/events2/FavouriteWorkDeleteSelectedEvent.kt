package analytics.events2

import analytics.AnalyticsEvent

/**
 * Recorded as "favourite work delete selected" on the favourite screen.
 */
object FavouriteWorkDeleteSelectedEvent : AnalyticsEvent(
    name = "favourite_work_delete_selected",
    analyticsScreen = "favourite"
)
