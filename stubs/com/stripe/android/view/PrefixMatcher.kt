// Stand-in for the card processor's (Stripe's) prefix table entries: a value chosen by the prefix a
// typed text starts with (app.cancelreason.ChallengeActionHandler's kind 6 reads them).
package com.stripe.android.view

class PrefixMatcher {
    class Entry(@JvmField val prefix: String, @JvmField val value: String)
}
