package analytics.events

import analytics.AnalyticsEvent

/**
 * Recorded as "favourite address viewed" on the favourite screen.
 */
object FavouriteAddressViewedEvent : AnalyticsEvent(
    name = "favourite_address_viewed",
    analyticsScreen = "favourite"
)
