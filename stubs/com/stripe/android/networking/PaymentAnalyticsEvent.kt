// Stand-in for the card processor's (Stripe's) analytics events: only the ones the app
// sends.
package com.stripe.android.networking

enum class PaymentAnalyticsEvent {
    CustomerDetachPaymentMethod,
    PaymentIntentConfirm,
    SetupIntentConfirm,
    PaymentMethodUpdate,
    PaymentIntentRetrieve,
    CustomerRetrieve,
    Auth3ds2Start,
}
