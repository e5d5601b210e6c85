// Stand-in for the card processor's (Stripe's) 3DS2 authenticator, with the called members only:
// the analytics request factory and the executor that sends what it makes (the processor's start
// event, app.cancelreason.ChallengeActionHandler's kind 4).
package com.stripe.android.networking

class AuthAnalyticsReporter(
    @JvmField val requestFactory: PaymentAnalyticsRequestFactory,
    @JvmField val analyticsRequestExecutor: AnalyticsRequestExecutor,
)
