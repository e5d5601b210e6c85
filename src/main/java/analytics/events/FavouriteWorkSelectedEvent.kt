package analytics.events

import analytics.AnalyticsEvent

/**
 * Recorded as "favourite work selected" on the favourites list screen.
 */
object FavouriteWorkSelectedEvent : AnalyticsEvent(
    name = "favourite_work_selected",
    analyticsScreen = "favourites_list"
)
