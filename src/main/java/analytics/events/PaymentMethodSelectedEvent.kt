/*
 * Defines the singleton analytics event payment_method_selected on the payment_methods screen.
 */
package analytics.events

import analytics.AnalyticsEvent

object PaymentMethodSelectedEvent : AnalyticsEvent(
    name = "payment_method_selected",
    analyticsScreen = "payment_methods"
)
