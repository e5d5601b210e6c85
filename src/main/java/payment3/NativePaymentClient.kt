package payment3

import paymentlauncher.StripeConfig

/** The card processor's client that turns Google Pay data into a payment method. */
class NativePaymentClient(val stripe: StripeConfig)
