package textfield

import androidx.compose.material.TextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.attachments.TextFieldContent

/** A labelled text field showing [text]; typing hands the new text to [onValueChange]. */
fun InputTextField(
    text: String, onValueChange: (String) -> Unit, label: String, modifier: Modifier, enabled: Boolean,
    imeFlags: Int, composer: Composer, changed: Int,
) {
    composer.startRestartGroup(1_470_216_921)
    TextField(value = text, onValueChange = onValueChange, modifier = modifier, enabled = enabled, label = { Text(label) })
    composer.endRestartGroup()?.updateScope(
        TextFieldContent(text, onValueChange, label, modifier, enabled, imeFlags, changed)
    )
}
