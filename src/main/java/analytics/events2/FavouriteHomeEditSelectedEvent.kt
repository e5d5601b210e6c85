package analytics.events2

import analytics.AnalyticsEvent

/**
 * Recorded as "favourite home edit selected" on the favourite screen.
 */
object FavouriteHomeEditSelectedEvent : AnalyticsEvent(
    name = "favourite_home_edit_selected",
    analyticsScreen = "favourite"
)
