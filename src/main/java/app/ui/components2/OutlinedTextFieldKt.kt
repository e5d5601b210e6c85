/*
 * Wraps the material OutlinedTextField under the same name. It turns a plain string label into a
 * Text slot and passes every other argument through.
 */
package app.ui.components2

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** An outlined text field with a text label, as the form screens call it. */
@Composable
fun OutlinedTextField(
    value: String,
    label: String,
    onChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    isError: Boolean = false,
    singleLine: Boolean = false,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    action: KeyboardActions = KeyboardActions(),
) {
    // The qualified name picks the material field rather than this same-named wrapper. The action
    // parameter is handed on as keyboardActions.
    androidx.compose.material.OutlinedTextField(
        value = value,
        onValueChange = onChange,
        modifier = modifier,
        enabled = enabled,
        label = { Text(text = label) },
        isError = isError,
        keyboardOptions = keyboardOptions,
        keyboardActions = action,
        singleLine = singleLine,
    )
}
