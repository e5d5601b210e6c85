package analytics.events2

import analytics.AnalyticsEvent

/**
 * Recorded as "favourite address selected" on the pickup screen.
 */
object FavouriteAddressSelectedPickupEvent : AnalyticsEvent(
    name = "favourite_address_selected",
    analyticsScreen = "pickup"
)
