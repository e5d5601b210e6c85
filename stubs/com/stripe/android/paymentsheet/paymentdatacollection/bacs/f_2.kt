// Stand-in for the card processor's (Stripe's) Bacs mandate composables under their short name, in
// compiled form (composer, changed flags, defaults mask), with the called members only. They draw
// nothing: each shows the texts it is given, as the Compose stand-in's text nodes.
@file:JvmName("f_2")

package com.stripe.android.paymentsheet.paymentdatacollection.bacs

import androidx.compose.foundation.text.emitText
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.emitLayout

/** The mandate screen: nothing reads a member of its [state], so it shows none. */
fun a(state: h_2, composer: Composer, changed: Int) = emitLayout(composer, Modifier, null, "Column", null)

/** The mandate's content for [state], with [onAction] for its actions: no file tells what it shows, so it shows none. */
fun b(state: Any?, onAction: Function1<*, *>, modifier: Modifier, composer: Composer, changed: Int) =
    emitLayout(composer, modifier, null, "Column", null)

/** The mandate's texts, in the order given. */
fun c(first: String, second: String, third: String, fourth: String, composer: Composer, changed: Int) {
    for (text in listOf(first, second, third, fourth)) emitText(composer, "Text", text, Modifier)
}

/** A labelled line; [enabled] does not change what it shows. */
fun e(text: String, modifier: Modifier?, enabled: Boolean, composer: Composer, changed: Int, defaults: Int) =
    emitText(composer, "Text", text, modifier ?: Modifier)

/** The mandate's two buttons: confirm (g_2.b_2) and modify the details (g_2.c_2), each handed to [onAction]. */
fun f(onAction: (g_2) -> Unit, composer: Composer, changed: Int) {
    androidx.compose.material.emitClickable(composer, "Button", { onAction(g_2.b_2.a) }, true, Modifier) {
        emitText(composer, "Text", "Confirm", Modifier)
    }
    androidx.compose.material.emitClickable(composer, "Button", { onAction(g_2.c_2.a) }, true, Modifier) {
        emitText(composer, "Text", "Modify details", Modifier)
    }
}
