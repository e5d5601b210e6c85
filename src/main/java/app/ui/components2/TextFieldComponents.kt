package app.ui.components2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.VisualTransformation

/**
 * The app's text fields as their restart blocks and rows call them, in compiled form: the composer
 * and the change and default masks come last, and a parameter left at its default arrives as null
 * (or 0 for the colour).
 */
object TextFieldComponents {

    /**
     * A filled field with [label] as its placeholder and [trailingIcon] at its end. With [onClick]
     * the field takes no typing and the click goes to [onClick] instead.
     */
    @JvmStatic
    fun DecoratedTextField(
        value: String, label: String, onValueChange: (String) -> Unit, modifier: Modifier?, onClick: (() -> Unit)?,
        enabled: Boolean, readOnly: Boolean, isError: Boolean, singleLine: Boolean, trailingIcon: ((Composer, Int) -> Unit)?,
        color: Long, focus: FocusRequester?, options: KeyboardOptions?, actions: KeyboardActions?,
        transformation: VisualTransformation?, composer: Composer, changed: Int, changed1: Int, defaults: Int
    ) {
        var fieldModifier = modifier ?: Modifier
        if (focus != null) fieldModifier = fieldModifier.focusRequester(focus)
        if (onClick != null) fieldModifier = fieldModifier.clickable(enabled = enabled, onClick = onClick)
        TextField(
            value = value,
            onValueChange = onValueChange,
            modifier = fieldModifier,
            enabled = enabled,
            readOnly = readOnly || onClick != null,
            placeholder = { Text(label) },
            trailingIcon = trailingIcon?.let { icon -> { icon(currentComposer, 0) } },
            isError = isError,
            visualTransformation = transformation ?: VisualTransformation.None,
            keyboardOptions = options ?: KeyboardOptions.Default,
            keyboardActions = actions ?: KeyboardActions(),
            singleLine = singleLine,
            colors = TextFieldDefaults.textFieldColors(backgroundColor = if (color == 0L) Color.Unspecified else Color(color))
        )
    }

    /** An outlined field with [label] above its text and [placeholder] while it is empty. */
    @JvmStatic
    fun OutlinedTextField(
        value: String, label: String, onValueChange: (String) -> Unit, modifier: Modifier?, enabled: Boolean,
        readOnly: Boolean, placeholder: String?, isError: Boolean, options: KeyboardOptions?, actions: KeyboardActions?,
        transformation: VisualTransformation?, composer: Composer, changed: Int, changed1: Int, defaults: Int
    ) = androidx.compose.material.OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier ?: Modifier,
        enabled = enabled,
        readOnly = readOnly,
        label = { Text(label) },
        placeholder = placeholder?.let { { Text(it) } },
        isError = isError,
        visualTransformation = transformation ?: VisualTransformation.None,
        keyboardOptions = options ?: KeyboardOptions.Default,
        keyboardActions = actions ?: KeyboardActions()
    )

    /**
     * A field with [label] as its placeholder over the [suggestions] that can be picked while it
     * takes typing: a pick becomes the field's value and closes the list through [onDismiss]. The
     * keyboard's done action runs [onDone] unless [actions] are given.
     */
    @JvmStatic
    fun SuggestionTextField(
        label: String, value: String, onValueChange: (String) -> Unit, suggestions: List<*>, modifier: Modifier?,
        onDismiss: (() -> Unit)?, fieldModifier: Modifier?, enabled: Boolean, readOnly: Boolean, isError: Boolean,
        focus: FocusRequester?, options: KeyboardOptions?, actions: KeyboardActions?, onDone: (() -> Unit)?,
        composer: Composer, changed: Int, changed1: Int
    ) {
        Column(modifier ?: Modifier) {
            TextField(
                value = value,
                onValueChange = onValueChange,
                modifier = if (focus != null) (fieldModifier ?: Modifier).focusRequester(focus) else fieldModifier ?: Modifier,
                enabled = enabled,
                readOnly = readOnly,
                placeholder = { Text(label) },
                isError = isError,
                keyboardOptions = options ?: KeyboardOptions.Default,
                keyboardActions = actions ?: KeyboardActions(onDone = { onDone?.invoke() }),
                singleLine = true
            )
            if (enabled && !readOnly) {
                for (suggestion in suggestions) {
                    Text(suggestion.toString(), Modifier.clickable {
                        onValueChange(suggestion.toString())
                        onDismiss?.invoke()
                    })
                }
            }
        }
    }
}
