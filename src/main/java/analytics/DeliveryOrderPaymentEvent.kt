package analytics

/**
 * Recorded as "delivery order payment" on the delivery order screen.
 */
object DeliveryOrderPaymentEvent : AnalyticsEvent(
    name = "delivery_order_payment",
    analyticsScreen = "delivery_order"
)
