// Stand-in for the card processor's (Stripe's) address autocomplete view model under its short
// name, with the called members only: r is the query field (q sets its text), n the chosen
// prediction.
package com.stripe.android.paymentsheet.addresselement

import kotlinx.coroutines.flow.MutableStateFlow

class n_2 {
    @JvmField
    val r = QueryField()

    @JvmField
    val n = MutableStateFlow<Any?>(null)

    /** The query field: [q] sets the text typed. */
    class QueryField {
        val text = MutableStateFlow("")

        fun q(value: String) {
            text.value = value
        }
    }
}
