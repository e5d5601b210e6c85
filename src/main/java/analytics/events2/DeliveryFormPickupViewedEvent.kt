package analytics.events2

import analytics.AnalyticsEvent

/**
 * Recorded as "delivery form pickup viewed" on the search delivery pickup address screen.
 */
object DeliveryFormPickupViewedEvent : AnalyticsEvent(
    name = "delivery_form_pickup_viewed",
    analyticsScreen = "search_delivery_pickup_address"
)
