package analytics.events2

import analytics.AnalyticsEvent

/**
 * Recorded as "favourite address delete selected" on the favourite screen.
 */
object FavouriteAddressDeleteSelectedEvent : AnalyticsEvent(
    name = "favourite_address_delete_selected",
    analyticsScreen = "favourite"
)
