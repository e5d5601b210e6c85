package analytics.events

import analytics.AnalyticsEvent

/**
 * Recorded as "favourite edit home delete selected" on the favourite edit screen.
 */
object FavouriteEditHomeDeleteSelectedEvent : AnalyticsEvent(
    name = "favourite_edit_home_delete_selected",
    analyticsScreen = "favourite_edit"
)
