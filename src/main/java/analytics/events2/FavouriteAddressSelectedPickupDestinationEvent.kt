package analytics.events2

import analytics.AnalyticsEvent

/**
 * Recorded as "favourite address selected" on the pickup destination screen.
 */
object FavouriteAddressSelectedPickupDestinationEvent : AnalyticsEvent(
    name = "favourite_address_selected",
    analyticsScreen = "pickup_destination"
)
