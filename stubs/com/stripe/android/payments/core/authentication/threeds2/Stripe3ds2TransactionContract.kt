// Stand-in for the card processor's (Stripe's) 3-D Secure 2 transaction activity contract, with the
// called member only: its arguments (a_2), of which a provider hands out [a_2.p]; no file tells
// which argument that is, so it is kept as given. Nothing launches the contract.
package com.stripe.android.payments.core.authentication.threeds2

class Stripe3ds2TransactionContract {
    class a_2(@JvmField val p: Any?)
}
