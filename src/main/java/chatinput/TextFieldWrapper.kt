package chatinput

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import textfield.MultipartUtils

/**
 * The restart block of `MultipartUtils.ChatPlainTextField`: composes the field
 * again with the arguments it was given, bit 0 of the changed flags forcing it.
 */
class TextFieldWrapper(
    val text: String,
    val onValueChange: (String) -> Unit,
    val modifier: Modifier,
    val enabled: Boolean,
    val imeFlags: Int,
    val changedFlags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        MultipartUtils.ChatPlainTextField(text, onValueChange, modifier, enabled, imeFlags, composer, changedFlags or 1)
    }
}
