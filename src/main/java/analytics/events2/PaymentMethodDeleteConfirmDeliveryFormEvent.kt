package analytics.events2

import analytics.AnalyticsEvent

/**
 * Recorded as "payment method delete confirm" on the delivery form screen.
 */
object PaymentMethodDeleteConfirmDeliveryFormEvent : AnalyticsEvent(
    name = "payment_method_delete_confirm",
    analyticsScreen = "delivery_form"
)
