/*
 * Defines the singleton analytics event payment_methods_viewed on the payment_methods screen.
 */
package analytics.events

import analytics.AnalyticsEvent

object PaymentMethodsViewedEvent : AnalyticsEvent(
    name = "payment_methods_viewed",
    analyticsScreen = "payment_methods"
)
