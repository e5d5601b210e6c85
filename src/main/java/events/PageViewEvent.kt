package events

import analytics.AnalyticsEvent

/** Recorded as "page view" each time the tip sheet of the booking under way is shown. */
object PageViewEvent : AnalyticsEvent(
    name = "page_view",
    analyticsScreen = "booking_tip"
)
