package analytics.events2

import analytics.AnalyticsEvent

/**
 * Recorded as "payment method delete" on the delivery form screen.
 */
object PaymentMethodDeleteDeliveryFormEvent : AnalyticsEvent(
    name = "payment_method_delete",
    analyticsScreen = "delivery_form"
)
