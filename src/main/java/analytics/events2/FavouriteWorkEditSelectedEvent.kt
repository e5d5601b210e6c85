package analytics.events2

import analytics.AnalyticsEvent

/**
 * Recorded as "favourite work edit selected" on the favourite screen.
 */
object FavouriteWorkEditSelectedEvent : AnalyticsEvent(
    name = "favourite_work_edit_selected",
    analyticsScreen = "favourite"
)
