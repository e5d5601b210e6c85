package app.ui.components2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.painterResource
import app.R
import app.coupon.model.InputFieldModel

/**
 * The field of [FormInputStyledField]: the value with the hint while empty, each edit handed to
 * [onInputChange] with the model's tag, a clear button while it holds text and [onInputClear] is
 * given, Next moving to [nextFocusRequester], and a click going to [onClick].
 */
@Composable
fun FormInputLabelContent(
    value: String?, hint: String?, inputModel: InputFieldModel,
    focusRequester: FocusRequester, nextFocusRequester: FocusRequester,
    onInputChange: (String, Any?) -> Unit, onInputClear: (() -> Unit)?,
    enabled: Boolean, hasError: Boolean,
    keyboardOptions: KeyboardOptions, keyboardActions: KeyboardActions, onClick: () -> Unit
) {
    TextField(
        value = value.orEmpty(),
        onValueChange = { onInputChange(it, inputModel.tag) },
        modifier = Modifier.focusRequester(focusRequester)
            .focusProperties { next = nextFocusRequester }
            .clickable(enabled = enabled, onClick = onClick),
        enabled = enabled,
        placeholder = hint?.let { { Text(it) } },
        trailingIcon = if (value.isNullOrEmpty() || onInputClear == null) null else {
            { IconButton(onClick = onInputClear) { Icon(painterResource(R.drawable.ic_close_24), contentDescription = null) } }
        },
        isError = hasError,
        visualTransformation = inputModel.visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = true,
    )
}
