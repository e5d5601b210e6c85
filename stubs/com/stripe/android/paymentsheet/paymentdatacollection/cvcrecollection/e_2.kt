// Stand-in for the card processor's (Stripe's) CVC recollection composables under their short
// name, in compiled form (composer, changed flags), with the called members only. They draw
// nothing: the CVC field shows its value and hands each edit to its handler, the sheet's button
// runs its click, as the Compose stand-in's nodes.
@file:JvmName("e_2")

package com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection

import androidx.compose.foundation.text.emitTextField
import androidx.compose.material.emitClickable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** The sheet's button. */
fun a(enabled: Boolean, onClick: () -> Unit, composer: Composer, changed: Int) =
    emitClickable(composer, "Button", onClick, enabled, Modifier) {}

/** The CVC field. */
fun b(value: String, enabled: Boolean, state: Mj.t_2, onValueChange: (String) -> Unit, composer: Composer, changed: Int) =
    emitTextField(composer, "TextField", value, enabled, onValueChange, Modifier, null)

/** The CVC field, as the recollection screen lays it out. */
fun d(value: String, enabled: Boolean, state: Mj.t_2, onValueChange: (String) -> Unit, composer: Composer, changed: Int) =
    b(value, enabled, state, onValueChange, composer, changed)

/** The CVC recollection screen, on the [state] its view model holds; nothing reads a member of it. */
fun c(state: Mj.f_2, composer: Composer, changed: Int) =
    androidx.compose.ui.layout.emitLayout(composer, Modifier, null, "CvcRecollectionScreen", null)

/** The recollection sheet's top bar: its back button runs [onBack]; [isTestMode] does not change what it shows. */
fun f(isTestMode: Boolean, onBack: () -> Unit, composer: Composer, changed: Int) =
    emitClickable(composer, "Button", onBack, true, Modifier) {
        androidx.compose.foundation.text.emitText(composer, "Text", "Back", Modifier)
    }
