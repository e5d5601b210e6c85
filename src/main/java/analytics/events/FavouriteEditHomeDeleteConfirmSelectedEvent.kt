package analytics.events

import analytics.AnalyticsEvent

/**
 * Recorded as "favourite edit home delete confirm selected" on the favourite edit screen.
 */
object FavouriteEditHomeDeleteConfirmSelectedEvent : AnalyticsEvent(
    name = "favourite_edit_home_delete_confirm_selected",
    analyticsScreen = "favourite_edit"
)
