package analytics.events2

import analytics.AnalyticsEvent

/**
 * Recorded as "favourite work delete confirm selected" on the favourite screen.
 */
object FavouriteWorkDeleteConfirmSelectedEvent : AnalyticsEvent(
    name = "favourite_work_delete_confirm_selected",
    analyticsScreen = "favourite"
)
