// Stand-in for the card processor's (Stripe's) address element row composable under its short
// name, in compiled form (composer, changed flags), with the called member only. It draws nothing:
// the row shows its title and subtitle and runs its click while enabled, as the Compose stand-in's
// nodes.
@file:JvmName("r_2")

package com.stripe.android.paymentsheet.addresselement

import androidx.compose.foundation.text.emitText
import androidx.compose.material.emitClickable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** A row of the address element: [title] over [subtitle]. */
fun b(
    enabled: Boolean, title: String, subtitle: String, onClick: () -> Unit, onValueChange: () -> Unit,
    leading: h0.a_2?, trailing: h0.a_2?, composer: Composer, changed: Int
) = emitClickable(composer, "AddressElementRow", onClick, enabled, Modifier) {
    emitText(composer, "Text", title, Modifier)
    emitText(composer, "Text", subtitle, Modifier)
}

/** The address element's screen, made from the [injector] its activity hands in; it shows no field of its own. */
fun a(injector: app.inject.Provider<*>, composer: Composer, changed: Int) =
    androidx.compose.ui.layout.emitLayout(composer, Modifier, null, "AddressElementScreen", null)
