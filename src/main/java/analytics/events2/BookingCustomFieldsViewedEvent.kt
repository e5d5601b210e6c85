package analytics.events2

import analytics.AnalyticsEvent

/**
 * Recorded as "booking custom fields viewed" on the custom fields screen.
 */
object BookingCustomFieldsViewedEvent : AnalyticsEvent(
    name = "booking_custom_fields_viewed",
    analyticsScreen = "custom_fields"
)
