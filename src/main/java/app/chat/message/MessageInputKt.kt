/*
 * Builds the chat input row: a text field of up to four lines and a send button that appears only
 * while the field is focused. The caller owns the text. Each edit goes out through onTextChanged
 * and comes back as the text argument. Both the keyboard Send action and the button call
 * onMessageSend. Remembered local state tracks focus and whether the text wraps, and these drive
 * the button's visibility and the field's corner shape. ComposableUtils offers a static entry that
 * forwards to MessageInput.
 */
package app.chat.message

import app.R
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import app.theme.Dimens
import app.theme.PassengerTheme

/**
 * The opt-in is required because TextFieldDefaults.TextFieldDecorationBox is marked experimental.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun MessageInput(
    text: String,
    onTextChanged: (String) -> Unit,
    onAddClicked: () -> Unit,
    onMessageSend: () -> Unit
) {

    // Written by onFocusChanged below and read to show or hide the send button.
    val focused = remember { mutableStateOf(false) }
    // Recomputed on every text layout. It is true once the laid-out text spans more than one line;
    // for example, a wrapped message with lineCount 2 gives true.
    val multiline = remember { mutableStateOf(false) }
    // The field and its decoration box share this one source, so the decoration's indicator reacts
    // to the field's actual focus and press state.
    val interactionSource = remember { MutableInteractionSource() }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(Dimens.spacingSmall),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(Modifier.width(Dimens.spacingXSmall))
        // BasicTextField draws only the editable text, which reaches decorationBox as
        // innerTextField. Placeholder, colours and shape come from the decoration. Past four lines
        // the text scrolls inside the field.
        BasicTextField(
            value = text,
            onValueChange = onTextChanged,
            modifier = Modifier
                .weight(1f)
                .onFocusChanged {
                    // Runs on every focus change, so losing focus hides the send button again.
                    focused.value = it.isFocused
                },
            textStyle = LocalTextStyle.current.copy(color = PassengerTheme.colors.toneQuaternary),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Send),
            keyboardActions = KeyboardActions(onSend = { onMessageSend() }),
            maxLines = 4,
            onTextLayout = { multiline.value = it.lineCount > 1 },
            interactionSource = interactionSource,
            decorationBox = { innerTextField ->
                TextFieldDefaults.TextFieldDecorationBox(
                    value = text,
                    innerTextField = innerTextField,
                    enabled = true,
                    singleLine = false,
                    visualTransformation = VisualTransformation.None,
                    interactionSource = interactionSource,
                    placeholder = {
                        Text(text = stringResource(id = R.string.message_input_placeholder))
                    },
                    // Pill shape for a single line, rounded rectangle once the text wraps
                    shape = if (!multiline.value) RoundedCornerShape(50) else RoundedCornerShape(Dimens.radiusMedium),
                    colors = TextFieldDefaults.textFieldColors(
                        textColor = PassengerTheme.colors.toneQuaternary,
                        backgroundColor = PassengerTheme.colors.containerPrimary,
                        unfocusedIndicatorColor = PassengerTheme.colors.tintPrimary,
                    ),
                    contentPadding = PaddingValues(20.dp, 12.dp, 20.dp, 12.dp),
                )
            },
        )
        Spacer(Modifier.width(Dimens.spacingXSmall))

        // The send button is shown only while the input has focus
        androidx.compose.animation.AnimatedVisibility(visible = focused.value) {
            // Calls the same onMessageSend as the keyboard Send action.
            IconButton(
                onClick = { onMessageSend() },
                modifier = Modifier.size(32.dp)
            ) {
                Icon(painter = painterResource(id = R.drawable.ic_up), contentDescription = "", tint = PassengerTheme.colors.tintPrimary)
            }
        }
    }
}

/** The compiled-form entry of [MessageInput], as its restart lambda [TextComposable] calls it. */
object ComposableUtils {
    /**
     * Takes the four MessageInput arguments plus a Composer and a changed bit mask, and passes
     * only the four arguments on to MessageInput.
     */
    @JvmStatic
    fun render(
        text: String, onTextChanged: (String) -> Unit, onAddClicked: () -> Unit, onMessageSend: () -> Unit,
        composer: androidx.compose.runtime.Composer, changed: Int
    ) = MessageInput(text, onTextChanged, onAddClicked, onMessageSend)
}
