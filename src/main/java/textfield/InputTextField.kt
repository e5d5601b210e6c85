package textfield

import androidx.compose.material.TextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.attachments.TextFieldContent

/**
 * A text field written from its callers (TextFieldContent, and FormContent, which passes its label
 * first and its hint third): it keeps what is typed and hands each change to [onValueChange];
 * [text] is shown as its label and [label] as its hint.
 */
fun InputTextField(
    text: String, onValueChange: (String) -> Unit, label: String, modifier: Modifier, enabled: Boolean,
    imeFlags: Int, composer: Composer, changed: Int,
) {
    composer.startRestartGroup(1_470_216_921)
    val value = remember { mutableStateOf("") }
    TextField(
        value = value.value,
        onValueChange = { value.value = it; onValueChange(it) },
        modifier = modifier,
        enabled = enabled,
        label = { Text(text) },
        placeholder = { Text(label) },
    )
    composer.endRestartGroup()?.updateScope(
        TextFieldContent(text, onValueChange, label, modifier, enabled, imeFlags, changed)
    )
}
