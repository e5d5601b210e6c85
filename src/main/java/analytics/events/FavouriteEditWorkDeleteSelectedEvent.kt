package analytics.events

import analytics.AnalyticsEvent

/**
 * Recorded as "favourite edit work delete selected" on the favourite edit screen.
 */
object FavouriteEditWorkDeleteSelectedEvent : AnalyticsEvent(
    name = "favourite_edit_work_delete_selected",
    analyticsScreen = "favourite_edit"
)
