// Stand-in for the card processor's (Stripe's) 3-D Secure 2 transaction, as
// injection.ThreeDs2TransactionFactory makes it: its source, whether it is enabled, the callback
// it reports through and the product usage tokens; nothing here runs a challenge.
package com.stripe.android.payments.core.authentication.threeds2

import transaction.TransactionSource

class ThreeDs2Transaction(
    val source: TransactionSource,
    val enabled: Boolean,
    val callback: () -> Any?,
    val productUsage: Set<*>,
)
