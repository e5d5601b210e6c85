/*
 * Singleton analytics event for onboarding_terms_conditions_viewed, on the
 * onboarding_terms_conditions screen.
 */
package analytics.events3

import analytics.AnalyticsEvent

object OnboardingTermsConditionsViewedEvent : AnalyticsEvent(
    name = "onboarding_terms_conditions_viewed",
    screenName = "onboarding_terms_conditions",
)
