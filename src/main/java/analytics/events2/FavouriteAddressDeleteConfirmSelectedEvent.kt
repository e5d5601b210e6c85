package analytics.events2

import analytics.AnalyticsEvent

/**
 * Recorded as "favourite address delete confirm selected" on the favourite screen.
 */
object FavouriteAddressDeleteConfirmSelectedEvent : AnalyticsEvent(
    name = "favourite_address_delete_confirm_selected",
    analyticsScreen = "favourite"
)
