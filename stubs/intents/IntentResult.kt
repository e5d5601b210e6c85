// Stand-in for the card processor's (Stripe's) result of a confirmed intent.
package intents

interface IntentResult
