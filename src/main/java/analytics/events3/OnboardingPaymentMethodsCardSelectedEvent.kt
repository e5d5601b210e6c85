/*
 * Singleton analytics event for the card choice on the onboarding_payment_methods screen.
 */
package analytics.events3

import analytics.AnalyticsEvent

object OnboardingPaymentMethodsCardSelectedEvent : AnalyticsEvent(
    name = "onboarding_payment_methods_card_selected",
    screenName = "onboarding_payment_methods",
)
