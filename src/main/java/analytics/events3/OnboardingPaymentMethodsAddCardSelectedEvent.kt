package analytics.events3

import analytics.AnalyticsEvent

/**
 * Recorded as "onboarding payment methods add card selected" on the onboarding payment method screen.
 */
object OnboardingPaymentMethodsAddCardSelectedEvent : AnalyticsEvent(
    name = "onboarding_payment_methods_add_card_selected",
    screenName = "onboarding_payment_method"
)
