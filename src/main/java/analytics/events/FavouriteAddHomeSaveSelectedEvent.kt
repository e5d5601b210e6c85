package analytics.events

import analytics.AnalyticsEvent

/**
 * Recorded as "favourite add home save selected" on the save favourite screen.
 */
object FavouriteAddHomeSaveSelectedEvent : AnalyticsEvent(
    name = "favourite_add_home_save_selected",
    analyticsScreen = "save_favourite"
)
