/*
 * Draws a themed, bordered text field whose text, hint, tag and optional character limit come from
 * an InputFieldModel. Edits are passed back through the model's onValueChange together with its
 * tag. The field never keeps its own text state, so it shows whatever the model currently holds.
 * An optional FocusRequester is attached to the field and asked for focus once, when the field
 * first enters composition.
 */
package app.ui.components2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.g_2
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import app.coupon.model.InputFieldModel
import app.theme.AppTheme
import app.theme.Dimens
import app.theme.PassengerAppTheme
import app.R

@Composable
fun InputField(
    inputFieldModel: InputFieldModel,
    modifier: Modifier,
    textFieldColors: FocusRequester? = null,
) {
    // Without a requester, the plain Modifier adds nothing to the field's modifier chain.
    val focusModifier = if (textFieldColors != null) Modifier.focusRequester(textFieldColors) else Modifier
    Box(
        modifier = modifier
            .background(AppTheme.colors.surface)
            .border(Dimens.borderWidth, AppTheme.colors.border, AppTheme.shapes.small),
    ) {
        // A null value is shown as an empty field, but it also hides the counter below.
        val value = inputFieldModel.value
        TextField(
            value = value.orEmpty(),
            shape = AppTheme.shapes.small,
            textStyle = AppTheme.typography.secondary.body,
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(
                    bottom = Dimens.textFieldBottomPadding,
                )
                .then(focusModifier),
            colors = TextFieldDefaults.textFieldColors(
                backgroundColor = AppTheme.colors.surface,
                cursorColor = AppTheme.accentColors.primary,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent,
                textColor = AppTheme.colors.textPrimary,
                disabledTextColor = AppTheme.colors.textPrimary,
            ),
            onValueChange = { inputFieldModel.onValueChange(it, inputFieldModel.tag) },
            placeholder = {
                Text(
                    text = inputFieldModel.hint.orEmpty(),
                    style = PassengerAppTheme.typography.body,
                    color = PassengerAppTheme.colors.textSecondary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            },
        )
        // The counter shows only when both maxCount and value are non-null; for value "abc" and
        // maxCount 50 the string resource is formatted with 3 and 50. Length counts UTF-16
        // characters, and the limit is not enforced here.
        inputFieldModel.maxCount?.let { maxCount ->
            value?.let { currentInputWord ->
                val text = stringResource(
                    R.string.max_text_length,
                    currentInputWord.length,
                    maxCount,
                )
                Text(
                    text = text,
                    style = AppTheme.typography.primary.caption,
                    color = AppTheme.colors.textSecondary,
                    modifier = g_2.u(g_2.s(Modifier))
                        .align(Alignment.BottomEnd)
                        .padding(Dimens.counterPadding),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        }
        // The Unit key makes this effect run once per entry into composition, after the
        // focusRequester modifier has been attached, so focus is requested on the first display
        // only and not on each recomposition.
        DisposableEffect(Unit) {
            textFieldColors?.requestFocus()
            // Nothing needs releasing when the field leaves composition, so an empty dispose
            // handler is returned.
            EmptyComposableCallback()
        }
    }
}
