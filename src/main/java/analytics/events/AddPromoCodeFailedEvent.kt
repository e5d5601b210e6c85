/*
 * Defines the singleton analytics event add_promo_code_failed on the promo_code_dashboard screen.
 */
package analytics.events

import analytics.AnalyticsEvent

object AddPromoCodeFailedEvent : AnalyticsEvent(
    name = "add_promo_code_failed",
    analyticsScreen = "promo_code_dashboard"
)
