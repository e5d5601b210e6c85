package analytics.events2

import analytics.AnalyticsEvent

/**
 * Recorded as "favourite home delete confirm selected" on the favourite screen.
 */
object FavouriteHomeDeleteConfirmSelectedEvent : AnalyticsEvent(
    name = "favourite_home_delete_confirm_selected",
    analyticsScreen = "favourite"
)
