package analytics.events2

import analytics.AnalyticsEvent

/**
 * Recorded as "delivery form prebook confirmation succeeded" on the delivery payment authorization screen.
 */
object DeliveryFormPrebookConfirmationSucceededEvent : AnalyticsEvent(
    name = "delivery_form_prebook_confirmation_succeeded",
    analyticsScreen = "delivery_payment_authorization"
)
