package analytics.events

import analytics.AnalyticsEvent

/**
 * Recorded as "payment method delete confirm selected" on the tormenix payment method screen.
 */
object PaymentMethodDeleteConfirmSelectedEvent : AnalyticsEvent(
    name = "payment_method_delete_confirm_selected",
    analyticsScreen = "tormenix_payment_method"
)
