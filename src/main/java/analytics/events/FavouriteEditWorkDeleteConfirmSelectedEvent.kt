package analytics.events

import analytics.AnalyticsEvent

/**
 * Recorded as "favourite edit work delete confirm selected" on the favourite edit screen.
 */
object FavouriteEditWorkDeleteConfirmSelectedEvent : AnalyticsEvent(
    name = "favourite_edit_work_delete_confirm_selected",
    analyticsScreen = "favourite_edit"
)
