package analytics.events2

import analytics.AnalyticsEvent

/**
 * Recorded as "delivery form viewed" on the delivery order screen.
 */
object DeliveryFormViewedEvent : AnalyticsEvent(
    name = "delivery_form_viewed",
    analyticsScreen = "delivery_order"
)
