package analytics.events

import analytics.AnalyticsEvent

/**
 * Recorded as "favourite home selected" on the favourites list screen.
 */
object FavouriteHomeSelectedEvent : AnalyticsEvent(
    name = "favourite_home_selected",
    analyticsScreen = "favourites_list"
)
