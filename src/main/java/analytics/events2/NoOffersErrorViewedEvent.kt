package analytics.events2

import analytics.AnalyticsEvent

/**
 * Recorded as "no offers error viewed" on the offer screen.
 */
object NoOffersErrorViewedEvent : AnalyticsEvent(
    name = "no_offers_error_viewed",
    analyticsScreen = "offer"
)
