/*
 * Restart callback that keeps every ChatTextField argument and, when invoked, calls
 * MultipartUtils.ChatTextField with them, using the stored flags in place of the changed value it
 * receives.
 */
package app.attachments

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import textfield.MultipartUtils

class TextFieldContent(
    val text: String,
    val onValueChange: (String) -> Unit,
    val label: String,
    val modifier: Modifier,
    val enabled: Boolean,
    val imeFlags: Int,
    val changedFlags: Int
) : (Composer, Int) -> Unit {
    /**
     * Bit 0 forces ChatTextField to recompose, whatever changed holds.
     */
    override fun invoke(composer: Composer, changed: Int) {
        MultipartUtils.ChatTextField(text, onValueChange, label, modifier, enabled, imeFlags, composer, changedFlags or 1)
    }
}
