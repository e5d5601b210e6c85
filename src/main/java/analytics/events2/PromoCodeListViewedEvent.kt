package analytics.events2

import analytics.AnalyticsEvent

/**
 * Recorded as "promo code list viewed" on the offer coupon list screen.
 */
object PromoCodeListViewedEvent : AnalyticsEvent(
    name = "promo_code_list_viewed",
    analyticsScreen = "offer_coupon_list"
)
