package analytics.events2

import analytics.AnalyticsEvent

/**
 * Recorded as "delivery form confirmation failed" on the delivery order screen.
 */
object DeliveryFormConfirmationFailedEvent : AnalyticsEvent(
    name = "delivery_form_confirmation_failed",
    analyticsScreen = "delivery_order"
)
