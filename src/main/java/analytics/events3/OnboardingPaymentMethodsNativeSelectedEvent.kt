/*
 * Singleton analytics event for the native option, tagged with the onboarding_payment_methods
 * screen.
 */
package analytics.events3

import analytics.AnalyticsEvent

object OnboardingPaymentMethodsNativeSelectedEvent :
    AnalyticsEvent(
        name = "onboarding_payment_methods_native_selected",
        screenName = "onboarding_payment_methods",
    )
