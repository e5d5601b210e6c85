package analytics.events

import analytics.AnalyticsEvent

/**
 * Recorded as "favourite edit address delete selected" on the favourite edit screen.
 */
object FavouriteEditAddressDeleteSelectedEvent : AnalyticsEvent(
    name = "favourite_edit_address_delete_selected",
    analyticsScreen = "favourite_edit"
)
