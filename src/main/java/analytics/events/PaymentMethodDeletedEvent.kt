package analytics.events

import analytics.AnalyticsEvent

/**
 * Recorded as "payment method deleted" on the payment method list booking screen.
 */
object PaymentMethodDeletedEvent : AnalyticsEvent(
    name = "payment_method_deleted",
    analyticsScreen = "payment_method_list_booking"
)
