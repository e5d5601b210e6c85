// Stand-in for the card processor's (Stripe's) address autocomplete screen under its short name,
// in compiled form (k.b), with the called member only: the query field of the autocomplete view
// model (n_2), showing its text and handing each edit to it. Nothing is drawn: the field is the
// Compose stand-in's text field node.
package com.stripe.android.paymentsheet.addresselement

import androidx.compose.foundation.text.emitTextField
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier

object k {
    @JvmStatic
    fun b(viewModel: n_2, composer: Composer, changed: Int) {
        val query = viewModel.r.text.collectAsState().value
        emitTextField(composer, "TextField", query, true, viewModel.r::q, Modifier, null)
    }
}
