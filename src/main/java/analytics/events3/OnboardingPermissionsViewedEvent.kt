/*
 * Singleton analytics event for onboarding_permissions_viewed, on the onboarding_permissions
 * screen.
 */
package analytics.events3

import analytics.AnalyticsEvent

object OnboardingPermissionsViewedEvent : AnalyticsEvent(
    name = "onboarding_permissions_viewed",
    screenName = "onboarding_permissions",
)
