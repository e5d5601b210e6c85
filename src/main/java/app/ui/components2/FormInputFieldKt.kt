/*
 * Builds Compose form fields from an InputFieldModel. Each public field reads the model's value,
 * hint, error text and callbacks, and passes its own input widget to FormInputSectionLayout as the
 * onAction slot. That layout frames every variant the same way: an optional uppercased title above
 * the widget and an error or subtitle line below it. FormInputStyledField delegates the input to
 * FormInputLabelContent, FormInputWithAction shows the value as a flat button, and
 * FormInputTextField uses an editable decorated text field. The styled and text fields request
 * focus on their FocusRequester when model.isFocused is true.
 */
@file:JvmName("FormInputFieldKt")

package app.ui.components2

import app.coupon.model.InputFieldModel
import app.coupon.cell.IconModel
import app.theme.Dimens
import app.theme.PassengerTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import app.R
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.android.awaitFrame

@Composable
fun FormInputStyledField(
    modifier: Modifier, enabled: Boolean, model: InputFieldModel,
    keyboardOptions: KeyboardOptions, keyboardActions: KeyboardActions,
    focusRequester: FocusRequester, nextFocusRequester: FocusRequester,
    onClick: () -> Unit
) {
    val value = model.value
    // Only a non-empty errorText marks the input as erroneous, while FormInputSectionLayout draws
    // its message line for any non-null errorText.
    val hasError = !model.errorText.isNullOrEmpty()
    val onValueChange = model.onValueChange
    val onClear = model.onClear
    val hint = model.hint

    FormInputSectionLayout(
        modifier = modifier, model = model,
        onAction = {
            FormInputLabelContent(
                value = value, hint = hint, inputModel = model,
                focusRequester = focusRequester, nextFocusRequester = nextFocusRequester,
                onInputChange = onValueChange, onInputClear = onClear,
                enabled = enabled, hasError = hasError,
                keyboardOptions = keyboardOptions, keyboardActions = keyboardActions, onClick = onClick
            )
        },
    )
    // Keyed on Unit, the effect runs once while isFocused stays true across recompositions. It
    // runs again only after isFocused turns false and then true, which removes the effect and adds
    // it back. There is nothing to undo, so onDispose is empty.
    if (model.isFocused) DisposableEffect(Unit) {
        focusRequester.requestFocus()
        onDispose { }
    }
}

/**
 * Shows the value, or the hint when the value is null or empty, as a transparent button with no
 * elevation. An optional icon button can sit to its right.
 */
@Composable
fun FormInputWithAction(modifier: Modifier, enabled: Boolean, model: InputFieldModel, icon: IconModel? = null) {
    val value = model.value; val hasError = !model.errorText.isNullOrEmpty()
    val hint = model.hint
    val onValueChange = model.onValueChange
    FormInputSectionLayout(modifier = modifier, model = model, onAction = {
        Row {
            Button(
                onClick = model.onClick ?: {},
                modifier = Modifier.weight(1f),
                // Without a click action the button stays disabled
                enabled = if (model.onClick == null) false else enabled,
                elevation = ButtonDefaults.elevation(defaultElevation = 0.dp, pressedElevation = 0.dp),
                shape = RoundedCornerShape(Dimens.buttonCornerRadius),
                colors = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent),
                contentPadding = PaddingValues(0.dp),
            ) {
                // For example, a null value with hint "Select date" shows "Select date". With a
                // non-empty errorText, that text is drawn in the error colour.
                Text(
                    text = if (value.isNullOrEmpty()) hint.orEmpty() else value,
                    color = if (hasError) PassengerTheme.colors.error else PassengerTheme.colors.textPrimary,
                    style = PassengerTheme.typography.bodyText,
                )
            }
            // An icon with no onClick still renders, but tapping it does nothing.
            icon?.let { i ->
                IconButton(
                    onClick = i.onClick ?: {},
                    modifier = Modifier.widthIn(min = Dimens.iconButtonMinWidth)
                        .align(Alignment.CenterVertically)
                        .padding(horizontal = Dimens.iconButtonHorizontalPadding),
                ) {
                    Icon(painter = painterResource(i.resourceId), contentDescription = i.contentDescription)
                }
            }
        }
    })
}


/**
 * Lays out the title, then the caller's widget, then the message line, stacked in that order in a
 * Column.
 */
@Composable
fun FormInputSectionLayout(
    modifier: Modifier, model: InputFieldModel, onAction: @Composable () -> Unit
) {
    val label = model.title

    Column(modifier = modifier) {
        // No title row is drawn when the title is null. A non-null title is always shown
        // uppercased.
        label?.let {
            Text(
                text = label.uppercase(),
                modifier = Modifier.padding(bottom = dimensionResource(2131100478)),
                color = PassengerTheme.colors.textSecondary,
                style = PassengerTheme.typography.caption1,
            )
        }
        onAction.invoke()

        val subtitle = model.subtitle
        val errorText = model.errorText
        // errorText wins over subtitle. For example, errorText "Required" with subtitle "Optional"
        // shows "Required" in the error colour; subtitle alone shows in textPrimary. When both are
        // null, no line is drawn, so the "" fallback is never used.
        if (errorText != null || subtitle != null) Text(
            text = errorText ?: subtitle ?: "",
            modifier = Modifier.padding(top = dimensionResource(2131100476)),
            color = if (errorText != null) PassengerTheme.colors.error else PassengerTheme.colors.textPrimary,
            style = PassengerTheme.typography.bodyText,
        )
    }
}

@Composable
fun FormInputTextField(
    modifier: Modifier, enabled: Boolean, model: InputFieldModel,
    icon: IconModel? = null, keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default, focusRequester: FocusRequester = FocusRequester(),
    nextFocusRequester: FocusRequester? = null
) {
    val value = model.value
    val hasError = !model.errorText.isNullOrEmpty()
    val onClear = model.onClear
    val onValueChange = model.onValueChange
    val hint = model.hint
    FormInputSectionLayout(
        modifier = modifier.testTag("FormInputTextField"), model = model,
        onAction = {
            Row {
                // Null value and hint become empty strings. Every edit is forwarded together with
                // model.tag, so one onValueChange can serve several fields. focusProperties makes
                // nextFocusRequester the target of "next" focus moves when one is given. Focus
                // changes are reported to model.onFocusChange with the same tag.
                TextFieldComponents.DecoratedTextField(
                    value ?: "", hint ?: "", { onValueChange(it, model.tag) },
                    Modifier.testTag("PassengerTextField-${model.hint}").weight(1f)
                        .focusRequester(focusRequester)
                        .focusProperties { if (nextFocusRequester != null) next = nextFocusRequester }
                        .onFocusChanged { model.onFocusChange(it.isFocused, model.tag) },
                    null, enabled, false, hasError, false,
                    onClear?.let { clear -> { _: Composer, _: Int ->
                        IconButton(onClick = { focusRequester.requestFocus(); clear() }) {
                            // The clear button exists only when model.onClear is non-null. Its
                            // click first requests focus on this field and then calls clear, so
                            // the field holds focus after being emptied.
                            Icon(painterResource(R.drawable.ic_close_24), contentDescription = null)
                        }
                    } },
                    0L, focusRequester, keyboardOptions, keyboardActions, model.visualTransformation,
                    currentComposer, 0, 0, 0,
                )
                // The icon's test tag is built from its contentDescription, so two icons with the
                // same description share a tag.
                icon?.let {
                    IconButton(
                        onClick = it.onClick ?: {},
                        modifier = Modifier.testTag("IconButton-${it.contentDescription}")
                            .widthIn(min = Dimens.iconButtonMinWidth)
                            .align(Alignment.CenterVertically)
                            .padding(horizontal = Dimens.iconButtonHorizontalPadding),
                    ) {
                        Icon(painter = painterResource(it.resourceId), contentDescription = it.contentDescription)
                    }
                }
            }
        })

    if (model.isFocused) LaunchedEffect(Unit) {
        // The effect runs once per entry with isFocused true. Waiting one frame lets the
        // focusRequester modifier applied above be attached before focus is requested.
        awaitFrame()
        try {
            focusRequester.requestFocus()
        } catch (e: IllegalStateException) {
            // The requester may not be attached to a focus target yet
        }
    }
}
