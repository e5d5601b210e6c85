package analytics.events2

import analytics.AnalyticsEvent

/**
 * Recorded as "delivery form prebook confirmation failed" on the delivery order screen.
 */
object DeliveryFormPrebookConfirmationFailedEvent : AnalyticsEvent(
    name = "delivery_form_prebook_confirmation_failed",
    analyticsScreen = "delivery_order"
)
