package analytics.events

import analytics.AnalyticsEvent

/**
 * Recorded as "favourite edit address delete confirm selected" on the favourite edit screen.
 */
object FavouriteEditAddressDeleteConfirmSelectedEvent : AnalyticsEvent(
    name = "favourite_edit_address_delete_confirm_selected",
    analyticsScreen = "favourite_edit"
)
