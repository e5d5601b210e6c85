package app.ui.components2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import app.coupon.model.InputFieldModel

/**
 * A form's text field on its model: the model's value, its hint while empty, and each edit handed
 * to the model's onValueChange with its tag.
 */
@Composable
fun FormInputTextField(
    modifier: Modifier,
    singleLine: Boolean,
    model: InputFieldModel,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions(),
    focusRequester: FocusRequester,
) {
    TextField(
        value = model.value.orEmpty(),
        onValueChange = { model.onValueChange(it, model.tag) },
        modifier = modifier.focusRequester(focusRequester),
        enabled = model.isEnabled,
        placeholder = model.hint?.let { hint -> { Text(hint) } },
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
    )
}

/** The pieces a form's sections are laid out with. */
object FormInputSectionLayout {
    /** The gap between two fields of a form. */
    @Composable
    fun spacer(modifier: Modifier) = Spacer(modifier)
}
