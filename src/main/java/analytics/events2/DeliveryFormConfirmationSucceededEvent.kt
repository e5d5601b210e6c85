package analytics.events2

import analytics.AnalyticsEvent

/**
 * Recorded as "delivery form confirmation succeeded" on the delivery payment authorization screen.
 */
object DeliveryFormConfirmationSucceededEvent : AnalyticsEvent(
    name = "delivery_form_confirmation_succeeded",
    analyticsScreen = "delivery_payment_authorization"
)
