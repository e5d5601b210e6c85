/*
 * Stand-in for Jetpack Compose's foundation text (androidx.compose.foundation.text): a text node
 * shows its string; a text field node shows its value and takes a replacement text from a test
 * through its onValueChange, and a press of the keyboard's action key through its keyboard actions;
 * a clickable text passes the offset of the clicked part.
 */
@file:Suppress("unused")

package androidx.compose.foundation.text

import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.emitLayout
import androidx.compose.ui.node.ShownField
import androidx.compose.ui.node.ShownText
import androidx.compose.ui.node.ShownTextClick
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation

/** Emits a node of [kind] showing [text]. */
fun emitText(composer: Composer, kind: String, text: String, modifier: Modifier) =
    emitLayout(composer, modifier.then(ShownText(text)), null, kind, null)

/** Emits a text field node holding [value]; [decoration] composes around it (label, icons). */
fun emitTextField(
    composer: Composer,
    kind: String,
    value: String,
    enabled: Boolean,
    onValueChange: (String) -> Unit,
    modifier: Modifier,
    decoration: (() -> Unit)?
) = emitLayout(composer, modifier.then(ShownField(value, enabled, onValueChange)), null, kind, decoration)

/**
 * Only the string and modifier reach the node: style, overflow, wrapping and line limits are
 * ignored, and onTextLayout is never called, unlike Compose, which calls it after layout.
 */
fun BasicText(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = TextStyle.Default,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
    overflow: androidx.compose.ui.text.style.TextOverflow = androidx.compose.ui.text.style.TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1
) = emitText(currentComposer, "Text", text, modifier)

fun BasicText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    style: TextStyle = TextStyle.Default,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
    overflow: androidx.compose.ui.text.style.TextOverflow = androidx.compose.ui.text.style.TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1
) = emitText(currentComposer, "Text", text.text, modifier)

fun ClickableText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    style: TextStyle = TextStyle.Default,
    softWrap: Boolean = true,
    overflow: androidx.compose.ui.text.style.TextOverflow = androidx.compose.ui.text.style.TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    onClick: (Int) -> Unit
) = emitLayout(currentComposer, modifier.then(ShownText(text.text)).then(ShownTextClick(text.text, onClick)), null, "Text", null)

/**
 * readOnly disables the node as enabled = false does, and the decoration box gets an empty inner
 * field; visualTransformation and line limits are ignored.
 */
fun BasicTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextStyle = TextStyle.Default,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = false,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    minLines: Int = 1,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    interactionSource: Any? = null,
    cursorBrush: Any? = null,
    decorationBox: (innerTextField: () -> Unit) -> Unit = { it() }
) = emitLayout(currentComposer, modifier.then(ShownField(value, enabled && !readOnly, onValueChange) {
    keyboardActions.perform(keyboardOptions.imeAction)
}), null, "TextField") { decorationBox {} }

/**
 * Each edit reaches onValueChange as a TextFieldValue built from the text alone, and no
 * keyboard-action handler is passed on.
 */
fun BasicTextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextStyle = TextStyle.Default,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = false,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    minLines: Int = 1,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    interactionSource: Any? = null,
    cursorBrush: Any? = null,
    decorationBox: (innerTextField: () -> Unit) -> Unit = { it() }
) = emitTextField(currentComposer, "TextField", value.text, enabled && !readOnly, { onValueChange(TextFieldValue(it)) }, modifier) {
    decorationBox {}
}
