/*
 * Stand-ins for the card processor's (Stripe's) form elements under the short names the files use
 * in the package `composables` (g0_2, a field's identifier, beside this file): z1_2 a text
 * field's controller (its text and the edit that sets it), W1_2.b the text field composable in
 * compiled form, C0_2 a dropdown field's controller (its choices and the one selected), K0_2.c the
 * dropdown field composable in compiled form. Nothing is drawn: the field is the Compose stand-in's
 * text field node, showing the controller's text and handing each edit to it; the dropdown shows
 * its label, then its choices, a tapped one becoming the selection.
 */
package composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.emitTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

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

/** A dropdown field's controller: the [choices] it offers and the index of the one selected. */
class C0_2(val choices: List<String> = emptyList()) {
    val selectedIndex = mutableStateOf(0)

    fun onValueChange(index: Int) {
        selectedIndex.value = index
    }
}

object K0_2 {
    /** The dropdown field of [controller]: its label ([labelRes]), then its choices; while [enabled] a tapped one is selected. */
    @JvmStatic
    fun c(
        enabled: Boolean, controller: C0_2, modifier: Modifier?, interactionSource: Any?, hideLabel: Boolean, showChevron: Boolean,
        onExpand: Any?, onCollapse: Any?, labelRes: Int, composer: Composer, changed: Int, defaults: Int
    ) {
        Column(modifier ?: Modifier) {
            Text(stringResource(labelRes))
            controller.choices.forEachIndexed { index, choice ->
                Text(choice, Modifier.clickable(enabled) { controller.onValueChange(index) })
            }
        }
    }
}
