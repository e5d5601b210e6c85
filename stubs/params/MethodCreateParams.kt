// Stand-in for the card processor's (Stripe's) payment method creation parameters under a short
// package, with the called member only: the payment method's [type].
package params

class MethodCreateParams(@JvmField val type: String?)
