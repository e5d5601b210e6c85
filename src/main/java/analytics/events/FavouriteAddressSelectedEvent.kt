package analytics.events

import analytics.AnalyticsEvent

/**
 * Recorded as "favourite address selected" on the favourites list screen.
 */
object FavouriteAddressSelectedEvent : AnalyticsEvent(
    name = "favourite_address_selected",
    analyticsScreen = "favourites_list"
)
