/*
 * Singleton analytics event for choosing an existing card, tagged with the
 * onboarding_payment_methods screen name.
 */
package analytics.events3

import analytics.AnalyticsEvent

object OnboardingPaymentMethodsExistingCardSelectedEvent :
    AnalyticsEvent(
        name = "onboarding_payment_methods_existing_card_selected",
        screenName = "onboarding_payment_methods",
    )
