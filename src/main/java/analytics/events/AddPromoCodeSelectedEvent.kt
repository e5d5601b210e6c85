/*
 * Defines the singleton analytics event add_promo_code_selected on the promo_code_dashboard
 * screen.
 */
package analytics.events

import analytics.AnalyticsEvent

object AddPromoCodeSelectedEvent : AnalyticsEvent(
    name = "add_promo_code_selected",
    analyticsScreen = "promo_code_dashboard"
)
