// Stand-in for the card processor's (Stripe's) setup intent confirmation parameters under a short
// package, with the called member only.
package params

class SetupIntentParams(@JvmField val paymentMethodCreateParams: MethodCreateParams?)
