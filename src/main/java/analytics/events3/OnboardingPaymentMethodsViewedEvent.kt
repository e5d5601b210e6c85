/*
 * Singleton analytics event for onboarding_payment_methods_viewed, on the
 * onboarding_payment_methods screen.
 */
package analytics.events3

import analytics.AnalyticsEvent

object OnboardingPaymentMethodsViewedEvent : AnalyticsEvent(
    name = "onboarding_payment_methods_viewed",
    screenName = "onboarding_payment_methods",
)
