/*
 * Stand-ins for the card processor's (Stripe's) form elements under the short names the files use
 * in the package `composables` (g0_2, a field's identifier, beside this file): z1_2 a text
 * field's controller (its text and the edit that sets it), W1_2.b the text field composable in
 * compiled form. Nothing is drawn: the field is the Compose stand-in's
 * text field node, showing the controller's text and handing each edit to it.
 */
package composables

import androidx.compose.foundation.text.emitTextField
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier

/** A text field's controller: [text] is what the field shows, [onValueChange] sets it. */
class z1_2 {
    val text = mutableStateOf("")

    fun onValueChange(value: String) {
        text.value = value
    }
}

object W1_2 {
    /** The text field of [controller]; [imeAction] is its keyboard action (6 Next, 7 Done). */
    @JvmStatic
    fun b(
        controller: z1_2, enabled: Boolean, imeAction: Int, modifier: Modifier?, onTextStateChanged: Any?,
        previousFocusDirection: Int, nextFocusDirection: Int, focusRequester: Any?, composer: Composer, changed: Int,
        defaults: Int
    ) = emitTextField(composer, "TextField", controller.text.value, enabled, controller::onValueChange, modifier ?: Modifier, null)
}
