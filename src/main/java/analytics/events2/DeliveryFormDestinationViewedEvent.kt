package analytics.events2

import analytics.AnalyticsEvent

/**
 * Recorded as "delivery form destination viewed" on the search delivery destination address screen.
 */
object DeliveryFormDestinationViewedEvent : AnalyticsEvent(
    name = "delivery_form_destination_viewed",
    analyticsScreen = "search_delivery_destination_address"
)
