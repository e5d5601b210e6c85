package analytics.events2

import analytics.AnalyticsEvent

/**
 * Recorded as "set pickup selected" on the address search screen.
 */
object SetPickupSelectedEvent : AnalyticsEvent(
    name = "set_pickup_selected",
    analyticsScreen = "address_search"
)
