/*
 * Defines the singleton analytics event add_promo_code_succeeded on the promo_code_dashboard
 * screen.
 */
package analytics.events

import analytics.AnalyticsEvent

object AddPromoCodeSucceededEvent : AnalyticsEvent(
    name = "add_promo_code_succeeded",
    analyticsScreen = "promo_code_dashboard"
)
