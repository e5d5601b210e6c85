package analytics.events2

import analytics.AnalyticsEvent

/**
 * Recorded as "partner fleet message viewed" on the offer screen.
 */
object PartnerFleetMessageViewedEvent : AnalyticsEvent(
    name = "partner_fleet_message_viewed",
    analyticsScreen = "offer"
)
