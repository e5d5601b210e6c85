/*
 * Defines the singleton analytics event promo_codes_dashboard_viewed on the promo_code_dashboard
 * screen.
 */
package analytics.events

import analytics.AnalyticsEvent

object PromoCodesDashboardViewedEvent : AnalyticsEvent(
    name = "promo_codes_dashboard_viewed",
    analyticsScreen = "promo_code_dashboard"
)
