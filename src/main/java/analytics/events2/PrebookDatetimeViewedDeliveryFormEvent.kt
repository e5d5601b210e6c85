package analytics.events2

import analytics.AnalyticsEvent

/**
 * Recorded as "prebook datetime viewed" on the delivery form screen.
 */
object PrebookDatetimeViewedDeliveryFormEvent : AnalyticsEvent(
    name = "prebook_datetime_viewed",
    analyticsScreen = "delivery_form"
)
