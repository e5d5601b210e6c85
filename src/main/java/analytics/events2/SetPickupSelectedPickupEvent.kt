package analytics.events2

import analytics.AnalyticsEvent

/**
 * Recorded as "set pickup selected" on the pickup screen.
 */
object SetPickupSelectedPickupEvent : AnalyticsEvent(
    name = "set_pickup_selected",
    analyticsScreen = "pickup"
)
