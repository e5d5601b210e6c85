package analytics.events

import analytics.AnalyticsEvent

/**
 * Recorded as "favourite address save selected" on the save favourite screen.
 */
object FavouriteAddressSaveSelectedEvent : AnalyticsEvent(
    name = "favourite_address_save_selected",
    analyticsScreen = "save_favourite"
)
