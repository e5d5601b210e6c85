// Stand-in for the card processor's (Stripe's) payment method, with the called members only: its
// id, also read under the short name i.
package com.stripe.android.model

class PaymentMethod(@JvmField val id: String?) {
    val i: String? get() = id
}
