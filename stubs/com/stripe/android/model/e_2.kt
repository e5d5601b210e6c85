// Stand-in for the card processor's (Stripe's) confirmation payment method under its short name,
// with the called member only: [i] is its type.
package com.stripe.android.model

class e_2(@JvmField val i: String?)
