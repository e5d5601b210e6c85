package analytics.events

import analytics.AnalyticsEvent

/**
 * Recorded as "add payment method selected" on the payment method list booking screen.
 */
object AddPaymentMethodSelectedEvent : AnalyticsEvent(
    name = "add_payment_method_selected",
    analyticsScreen = "payment_method_list_booking"
)
