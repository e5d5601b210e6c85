package analytics.events

import analytics.AnalyticsEvent

/**
 * Recorded as "favourite add work save selected" on the save favourite screen.
 */
object FavouriteAddWorkSaveSelectedEvent : AnalyticsEvent(
    name = "favourite_add_work_save_selected",
    analyticsScreen = "save_favourite"
)
