// Stand-in for the card processor's (Stripe's) intents, with the called members only: an intent
// is a payment intent or a setup intent, and may ask to keep its payment method for future use.
package com.stripe.android.model

sealed interface StripeIntent {
    enum class Usage { OnSession, OffSession, OneTime }
}

/** An intent that sets a payment method up for later payments. */
class SetupIntent : StripeIntent
