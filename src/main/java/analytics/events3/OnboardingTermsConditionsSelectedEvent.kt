/*
 * Singleton analytics event for onboarding_terms_conditions_selected, on the
 * onboarding_terms_conditions screen.
 */
package analytics.events3

import analytics.AnalyticsEvent

object OnboardingTermsConditionsSelectedEvent : AnalyticsEvent(
    name = "onboarding_terms_conditions_selected",
    screenName = "onboarding_terms_conditions",
)
