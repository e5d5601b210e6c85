package analytics

/**
 * Recorded as "delivery order default" on the delivery order screen.
 */
object DeliveryOrderDefaultEvent : AnalyticsEvent(
    name = "delivery_order_default",
    analyticsScreen = "delivery_order"
)
