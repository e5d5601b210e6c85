/*
 * Singleton analytics event for skipping payment setup, tagged with the onboarding_payment_methods
 * screen.
 */
package analytics.events3

import analytics.AnalyticsEvent

object OnboardingPaymentMethodsSkipSelectedEvent :
    AnalyticsEvent(
        name = "onboarding_payment_methods_skip_selected",
        screenName = "onboarding_payment_methods",
    )
