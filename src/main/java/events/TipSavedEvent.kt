package events

import analytics.AnalyticsEvent

/** Recorded as "tip saved" when the passenger saves the tip of the booking under way. */
object TipSavedEvent : AnalyticsEvent(
    name = "tip_saved",
    analyticsScreen = "booking_tip"
)
