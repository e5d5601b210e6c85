package analytics.events2

import analytics.AnalyticsEvent

/**
 * Recorded as "favourite address edit selected" on the favourite screen.
 */
object FavouriteAddressEditSelectedEvent : AnalyticsEvent(
    name = "favourite_address_edit_selected",
    analyticsScreen = "favourite"
)
