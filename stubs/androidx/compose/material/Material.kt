/*
 * Stand-in for Jetpack Compose's material components (androidx.compose.material): each component
 * emits a node named for it that shows its text, click, field, image or toggle; the theme provides
 * its colours, typography and shapes as composition locals. Nothing is drawn.
 */
@file:Suppress("unused")

package androidx.compose.material

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.emitImage
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.emitText
import androidx.compose.foundation.text.emitTextField
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.emitLayout
import androidx.compose.ui.node.ShownClick
import androidx.compose.ui.node.ShownToggle
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

typealias Colors = R.o0_2
typealias Typography = R.p4_2
typealias Shapes = R.N2_2
typealias ButtonColors = R.w0_2
typealias TextFieldColors = R.E0_2

val LocalColors get() = R.p0_2.a_5
val LocalTypography = staticCompositionLocalOf { R.p4_2() }
val LocalShapes = staticCompositionLocalOf { R.N2_2() }
val LocalContentColor = compositionLocalOf { Color.Black }
val LocalContentAlpha = compositionLocalOf { 1f }
val LocalTextStyle = compositionLocalOf { TextStyle.Default }

/**
 * These are fixed values here; Compose lowers the high and medium alphas when the content colour
 * and theme give low contrast.
 */
object ContentAlpha {
    val high: Float get() = 1f
    val medium: Float get() = 0.74f
    val disabled: Float get() = 0.38f
}

fun lightColors(
    primary: Color = Color(0xFF6200EE), primaryVariant: Color = Color(0xFF3700B3), secondary: Color = Color(0xFF03DAC6),
    secondaryVariant: Color = Color(0xFF018786), background: Color = Color.White, surface: Color = Color.White,
    error: Color = Color(0xFFB00020), onPrimary: Color = Color.White, onSecondary: Color = Color.Black,
    onBackground: Color = Color.Black, onSurface: Color = Color.Black, onError: Color = Color.White
): Colors = R.o0_2(longArrayOf(primary.a, primaryVariant.a, secondary.a, secondaryVariant.a, background.a, surface.a, error.a,
    onPrimary.a, onSecondary.a, onBackground.a, onSurface.a, onError.a), true)

fun darkColors(
    primary: Color = Color(0xFFBB86FC), primaryVariant: Color = Color(0xFF3700B3), secondary: Color = Color(0xFF03DAC6),
    secondaryVariant: Color = secondary, background: Color = Color(0xFF121212), surface: Color = Color(0xFF121212),
    error: Color = Color(0xFFCF6679), onPrimary: Color = Color.Black, onSecondary: Color = Color.Black,
    onBackground: Color = Color.White, onSurface: Color = Color.White, onError: Color = Color.Black
): Colors = R.o0_2(longArrayOf(primary.a, primaryVariant.a, secondary.a, secondaryVariant.a, background.a, surface.a, error.a,
    onPrimary.a, onSecondary.a, onBackground.a, onSurface.a, onError.a), false)

/**
 * Unlike Compose, this theme does not set LocalTextStyle from its typography, so Text defaults
 * keep TextStyle.Default.
 */
fun MaterialTheme(
    colors: Colors = MaterialTheme.colors,
    typography: Typography = MaterialTheme.typography,
    shapes: Shapes = MaterialTheme.shapes,
    content: () -> Unit
) = CompositionLocalProvider(LocalColors provides colors, LocalTypography provides typography, LocalShapes provides shapes,
    LocalContentColor provides colors.onSurface, content = content)

object MaterialTheme {
    val colors: Colors get() = LocalColors.current
    val typography: Typography get() = LocalTypography.current
    val shapes: Shapes get() = LocalShapes.current
}

@RequiresOptIn
annotation class ExperimentalMaterialApi

/**
 * Only the string and modifier reach the node; colour, font, alignment, line settings and
 * onTextLayout are ignored.
 */
fun Text(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    style: TextStyle = LocalTextStyle.current
) = emitText(currentComposer, "Text", text, modifier)

fun Text(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    inlineContent: Map<String, Any> = emptyMap(),
    onTextLayout: (TextLayoutResult) -> Unit = {},
    style: TextStyle = LocalTextStyle.current
) = emitText(currentComposer, "Text", text.text, modifier)

/** Emits a clickable node of [kind] whose children [content] composes. */
fun emitClickable(composer: Composer, kind: String, onClick: () -> Unit, enabled: Boolean, modifier: Modifier, content: () -> Unit) =
    emitLayout(composer, modifier.then(ShownClick(enabled, null, onClick)), E.StackPolicy("Row", null, null), kind, content)

/**
 * Button, TextButton and OutlinedButton all emit a node named Button, so the tree does not tell
 * them apart; shape, colours, border, elevation and padding are ignored.
 */
fun Button(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: Any? = null,
    elevation: Any? = null,
    shape: Shape = MaterialTheme.shapes.small,
    border: BorderStroke? = null,
    colors: ButtonColors = ButtonDefaults.buttonColors(),
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    content: RowScope.() -> Unit
) = emitClickable(currentComposer, "Button", onClick, enabled, modifier) { E.f0_2.content() }

fun TextButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: Any? = null,
    elevation: Any? = null,
    shape: Shape = MaterialTheme.shapes.small,
    border: BorderStroke? = null,
    colors: ButtonColors = ButtonDefaults.textButtonColors(),
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    content: RowScope.() -> Unit
) = emitClickable(currentComposer, "Button", onClick, enabled, modifier) { E.f0_2.content() }

fun OutlinedButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: Any? = null,
    elevation: Any? = null,
    shape: Shape = MaterialTheme.shapes.small,
    border: BorderStroke? = null,
    colors: ButtonColors = ButtonDefaults.outlinedButtonColors(),
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    content: RowScope.() -> Unit
) = emitClickable(currentComposer, "Button", onClick, enabled, modifier) { E.f0_2.content() }

fun IconButton(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, interactionSource: Any? = null, content: () -> Unit) =
    emitClickable(currentComposer, "IconButton", onClick, enabled, modifier, content)

object ButtonDefaults {
    val ContentPadding: PaddingValues = E.U_2(16f, 8f, 16f, 8f)
    val MinHeight: Dp = 36.dp
    val MinWidth: Dp = 64.dp
    fun buttonColors(
        backgroundColor: Color = MaterialTheme.colors.primary,
        contentColor: Color = MaterialTheme.colors.onPrimary,
        disabledBackgroundColor: Color = Color.LightGray,
        disabledContentColor: Color = Color.Gray
    ): ButtonColors = R.w0_2(backgroundColor.a, contentColor.a, disabledBackgroundColor.a, disabledContentColor.a)
    fun textButtonColors(
        backgroundColor: Color = Color.Transparent,
        contentColor: Color = MaterialTheme.colors.primary,
        disabledContentColor: Color = Color.Gray
    ): ButtonColors = R.w0_2(backgroundColor.a, contentColor.a, backgroundColor.a, disabledContentColor.a)
    fun outlinedButtonColors(
        backgroundColor: Color = MaterialTheme.colors.surface,
        contentColor: Color = MaterialTheme.colors.primary,
        disabledContentColor: Color = Color.Gray
    ): ButtonColors = R.w0_2(backgroundColor.a, contentColor.a, backgroundColor.a, disabledContentColor.a)
    // This returns the default elevation itself instead of a ButtonElevation; the pressed and
    // disabled values are dropped.
    fun elevation(defaultElevation: Dp = 2.dp, pressedElevation: Dp = 8.dp, disabledElevation: Dp = 0.dp): Any = defaultElevation
}

/**
 * tint is ignored in all three Icon forms, and its default is Unspecified, where Compose defaults
 * it to the current content colour.
 */
fun Icon(painter: y0.a_2, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    emitImage(currentComposer, "Icon", painter, contentDescription, modifier)

fun Icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    emitImage(currentComposer, "Icon", androidx.compose.ui.graphics.vector.rememberVectorPainter(imageVector), contentDescription, modifier)

fun Icon(bitmap: androidx.compose.ui.graphics.ImageBitmap, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    emitImage(currentComposer, "Icon", y0.BitmapPainter(bitmap), contentDescription, modifier)

/**
 * Shape, colours, border and elevation are ignored, and unlike Compose this surface does not
 * provide a content colour to its children.
 */
fun Surface(
    modifier: Modifier = Modifier,
    shape: Shape = androidx.compose.ui.graphics.RectangleShape,
    color: Color = MaterialTheme.colors.surface,
    contentColor: Color = Color.Unspecified,
    border: BorderStroke? = null,
    elevation: Dp = 0.dp,
    content: () -> Unit
) = emitLayout(currentComposer, modifier, E.StackPolicy("Box", null, null), "Surface", content)

/**
 * This is built through emitClickable, so its node gets the "Row" policy where the plain Surface
 * gets "Box"; Compose's Surface places content in a Box in both forms.
 */
fun Surface(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape = androidx.compose.ui.graphics.RectangleShape,
    color: Color = MaterialTheme.colors.surface,
    contentColor: Color = Color.Unspecified,
    border: BorderStroke? = null,
    elevation: Dp = 0.dp,
    interactionSource: Any? = null,
    content: () -> Unit
) = emitClickable(currentComposer, "Surface", onClick, enabled, modifier, content)

fun Card(
    modifier: Modifier = Modifier,
    shape: Shape = MaterialTheme.shapes.medium,
    backgroundColor: Color = MaterialTheme.colors.surface,
    contentColor: Color = Color.Unspecified,
    border: BorderStroke? = null,
    elevation: Dp = 1.dp,
    content: () -> Unit
) = emitLayout(currentComposer, modifier, E.StackPolicy("Box", null, null), "Card", content)

/** The clickable card: the plain card with [onClick] on its modifier. */
fun Card(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, shape: Shape = MaterialTheme.shapes.medium,
    backgroundColor: Color = MaterialTheme.colors.surface, contentColor: Color = Color.Unspecified, border: BorderStroke? = null,
    elevation: Dp = 1.dp, content: () -> Unit
) = Card(modifier.then(ShownClick(enabled, null, onClick)), shape, backgroundColor, contentColor, border, elevation, content)

fun Divider(modifier: Modifier = Modifier, color: Color = Color.LightGray, thickness: Dp = 1.dp, startIndent: Dp = 0.dp) =
    emitLayout(currentComposer, modifier, null, "Divider", null)

fun CircularProgressIndicator(modifier: Modifier = Modifier, color: Color = Color.Unspecified, strokeWidth: Dp = 4.dp) =
    emitLayout(currentComposer, modifier, null, "Progress", null)

/**
 * progress is not kept on the node, so a determinate indicator looks the same in the tree as an
 * indeterminate one.
 */
fun CircularProgressIndicator(progress: Float, modifier: Modifier = Modifier, color: Color = Color.Unspecified, strokeWidth: Dp = 4.dp) =
    emitLayout(currentComposer, modifier, null, "Progress", null)

fun LinearProgressIndicator(modifier: Modifier = Modifier, color: Color = Color.Unspecified, backgroundColor: Color = Color.Unspecified) =
    emitLayout(currentComposer, modifier, null, "Progress", null)

fun Checkbox(checked: Boolean, onCheckedChange: ((Boolean) -> Unit)?, modifier: Modifier = Modifier, enabled: Boolean = true, interactionSource: Any? = null, colors: Any? = null) =
    emitLayout(currentComposer, modifier.then(ShownToggle(checked, enabled, onCheckedChange)), null, "Checkbox", null)

object CheckboxDefaults {
    // This returns checkedColor itself rather than a CheckboxColors; the other colours are
    // dropped.
    fun colors(checkedColor: Color = Color.Unspecified, uncheckedColor: Color = Color.Unspecified, checkmarkColor: Color = Color.Unspecified,
               disabledColor: Color = Color.Unspecified, disabledIndeterminateColor: Color = Color.Unspecified): Any = checkedColor
}

fun Switch(checked: Boolean, onCheckedChange: ((Boolean) -> Unit)?, modifier: Modifier = Modifier, enabled: Boolean = true, interactionSource: Any? = null, colors: Any? = null) =
    emitLayout(currentComposer, modifier.then(ShownToggle(checked, enabled, onCheckedChange)), null, "Switch", null)

fun RadioButton(selected: Boolean, onClick: (() -> Unit)?, modifier: Modifier = Modifier, enabled: Boolean = true, interactionSource: Any? = null, colors: Any? = null) =
    emitLayout(currentComposer, modifier.then(ShownToggle(selected, enabled, onClick?.let { c -> { _: Boolean -> c() } })), null, "RadioButton", null)

/** Emits a text field node: the value, with the label, placeholder and icons composed as its children. */
fun emitMaterialField(
    composer: Composer, value: String, onValueChange: (String) -> Unit, enabled: Boolean, modifier: Modifier,
    label: (() -> Unit)?, placeholder: (() -> Unit)?, leadingIcon: (() -> Unit)?, trailingIcon: (() -> Unit)?
) = emitTextField(composer, "TextField", value, enabled, onValueChange, modifier) {
    label?.invoke()
    if (value.isEmpty()) placeholder?.invoke()
    leadingIcon?.invoke()
    trailingIcon?.invoke()
}

/**
 * keyboardActions is not passed on, so unlike BasicTextField here the action key runs nothing;
 * readOnly disables the field, and isError, visualTransformation, line limits, shape and colours
 * are ignored.
 */
fun TextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextStyle = LocalTextStyle.current,
    label: (() -> Unit)? = null,
    placeholder: (() -> Unit)? = null,
    leadingIcon: (() -> Unit)? = null,
    trailingIcon: (() -> Unit)? = null,
    isError: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions(),
    singleLine: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    interactionSource: Any? = null,
    shape: Shape = MaterialTheme.shapes.small,
    colors: TextFieldColors = TextFieldDefaults.textFieldColors()
) = emitMaterialField(currentComposer, value, onValueChange, enabled && !readOnly, modifier, label, placeholder, leadingIcon, trailingIcon)

/**
 * Each edit reaches onValueChange as a TextFieldValue built from the new text alone, so the
 * caller's selection and composition are not carried over.
 */
fun TextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextStyle = LocalTextStyle.current,
    label: (() -> Unit)? = null,
    placeholder: (() -> Unit)? = null,
    leadingIcon: (() -> Unit)? = null,
    trailingIcon: (() -> Unit)? = null,
    isError: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions(),
    singleLine: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    interactionSource: Any? = null,
    shape: Shape = MaterialTheme.shapes.small,
    colors: TextFieldColors = TextFieldDefaults.textFieldColors()
) = emitMaterialField(currentComposer, value.text, { onValueChange(TextFieldValue(it)) }, enabled && !readOnly, modifier, label, placeholder, leadingIcon, trailingIcon)

/**
 * Outlined fields emit the same TextField node as filled ones, so the tree does not tell them
 * apart.
 */
fun OutlinedTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextStyle = LocalTextStyle.current,
    label: (() -> Unit)? = null,
    placeholder: (() -> Unit)? = null,
    leadingIcon: (() -> Unit)? = null,
    trailingIcon: (() -> Unit)? = null,
    isError: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions(),
    singleLine: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    interactionSource: Any? = null,
    shape: Shape = MaterialTheme.shapes.small,
    colors: TextFieldColors = TextFieldDefaults.outlinedTextFieldColors()
) = emitMaterialField(currentComposer, value, onValueChange, enabled && !readOnly, modifier, label, placeholder, leadingIcon, trailingIcon)

fun OutlinedTextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextStyle = LocalTextStyle.current,
    label: (() -> Unit)? = null,
    placeholder: (() -> Unit)? = null,
    leadingIcon: (() -> Unit)? = null,
    trailingIcon: (() -> Unit)? = null,
    isError: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions(),
    singleLine: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    interactionSource: Any? = null,
    shape: Shape = MaterialTheme.shapes.small,
    colors: TextFieldColors = TextFieldDefaults.outlinedTextFieldColors()
) = emitMaterialField(currentComposer, value.text, { onValueChange(TextFieldValue(it)) }, enabled && !readOnly, modifier, label, placeholder, leadingIcon, trailingIcon)

object TextFieldDefaults {
    val MinHeight: Dp = 56.dp
    val MinWidth: Dp = 280.dp
    // Both colour factories ignore every argument and build their result with no arguments.
    fun textFieldColors(
        textColor: Color = Color.Unspecified, disabledTextColor: Color = Color.Unspecified, backgroundColor: Color = Color.Unspecified,
        cursorColor: Color = Color.Unspecified, errorCursorColor: Color = Color.Unspecified, focusedIndicatorColor: Color = Color.Unspecified,
        unfocusedIndicatorColor: Color = Color.Unspecified, disabledIndicatorColor: Color = Color.Unspecified,
        errorIndicatorColor: Color = Color.Unspecified, leadingIconColor: Color = Color.Unspecified,
        trailingIconColor: Color = Color.Unspecified, focusedLabelColor: Color = Color.Unspecified,
        unfocusedLabelColor: Color = Color.Unspecified, placeholderColor: Color = Color.Unspecified
    ): TextFieldColors = R.E0_2()
    fun outlinedTextFieldColors(
        textColor: Color = Color.Unspecified, disabledTextColor: Color = Color.Unspecified, backgroundColor: Color = Color.Unspecified,
        cursorColor: Color = Color.Unspecified, errorCursorColor: Color = Color.Unspecified, focusedBorderColor: Color = Color.Unspecified,
        unfocusedBorderColor: Color = Color.Unspecified, disabledBorderColor: Color = Color.Unspecified,
        errorBorderColor: Color = Color.Unspecified, leadingIconColor: Color = Color.Unspecified,
        trailingIconColor: Color = Color.Unspecified, focusedLabelColor: Color = Color.Unspecified,
        unfocusedLabelColor: Color = Color.Unspecified, placeholderColor: Color = Color.Unspecified
    ): TextFieldColors = R.E0_2()

    // The slots are composed in sequence into the caller's node, with no layout of their own;
    // isError, shape, colours and padding are ignored.
    fun TextFieldDecorationBox(
        value: String,
        innerTextField: () -> Unit,
        enabled: Boolean,
        singleLine: Boolean,
        visualTransformation: VisualTransformation,
        interactionSource: Any?,
        isError: Boolean = false,
        label: (() -> Unit)? = null,
        placeholder: (() -> Unit)? = null,
        leadingIcon: (() -> Unit)? = null,
        trailingIcon: (() -> Unit)? = null,
        shape: Shape = MaterialTheme.shapes.small,
        colors: TextFieldColors = textFieldColors(),
        contentPadding: PaddingValues = E.U_2(16f, 8f, 16f, 8f)
    ) {
        label?.invoke()
        if (value.isEmpty()) placeholder?.invoke()
        leadingIcon?.invoke()
        innerTextField()
        trailingIcon?.invoke()
    }
}

/** A dialog node: title, text and buttons composed inline, in that order. */
fun AlertDialog(
    onDismissRequest: () -> Unit,
    confirmButton: () -> Unit,
    modifier: Modifier = Modifier,
    dismissButton: (() -> Unit)? = null,
    title: (() -> Unit)? = null,
    text: (() -> Unit)? = null,
    shape: Shape = MaterialTheme.shapes.medium,
    backgroundColor: Color = Color.Unspecified,
    contentColor: Color = Color.Unspecified,
    properties: androidx.compose.ui.window.DialogProperties = androidx.compose.ui.window.DialogProperties()
) = androidx.compose.ui.window.emitDialog(currentComposer, "Dialog", onDismissRequest, modifier) {
    title?.invoke()
    text?.invoke()
    dismissButton?.invoke()
    confirmButton()
}

fun AlertDialog(
    onDismissRequest: () -> Unit,
    buttons: () -> Unit,
    modifier: Modifier = Modifier,
    title: (() -> Unit)? = null,
    text: (() -> Unit)? = null,
    shape: Shape = MaterialTheme.shapes.medium,
    backgroundColor: Color = Color.Unspecified,
    contentColor: Color = Color.Unspecified,
    properties: androidx.compose.ui.window.DialogProperties = androidx.compose.ui.window.DialogProperties()
) = androidx.compose.ui.window.emitDialog(currentComposer, "Dialog", onDismissRequest, modifier) {
    title?.invoke()
    text?.invoke()
    buttons()
}

class ScaffoldState(val drawerState: DrawerState, val snackbarHostState: SnackbarHostState)

enum class DrawerValue { Closed, Open }

class DrawerState(initialValue: DrawerValue) {
    var currentValue by androidx.compose.runtime.mutableStateOf(initialValue)
        private set
    val isOpen: Boolean get() = currentValue == DrawerValue.Open
    /**
     * open and close set the value at once; Compose animates the drawer and suspends until the
     * animation ends.
     */
    suspend fun open() {
        currentValue = DrawerValue.Open
    }
    suspend fun close() {
        currentValue = DrawerValue.Closed
    }
}

fun rememberDrawerState(initialValue: DrawerValue): DrawerState = remember { DrawerState(initialValue) }

fun rememberScaffoldState(
    drawerState: DrawerState = rememberDrawerState(DrawerValue.Closed),
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() }
): ScaffoldState = remember { ScaffoldState(drawerState, snackbarHostState) }

typealias SnackbarHostState = androidx.compose.material3.SnackbarHostState

fun Scaffold(
    modifier: Modifier = Modifier,
    scaffoldState: ScaffoldState = rememberScaffoldState(),
    topBar: () -> Unit = {},
    bottomBar: () -> Unit = {},
    snackbarHost: (SnackbarHostState) -> Unit = { androidx.compose.material3.SnackbarHost(it) },
    floatingActionButton: () -> Unit = {},
    backgroundColor: Color = Color.Unspecified,
    contentColor: Color = Color.Unspecified,
    drawerContent: (androidx.compose.foundation.layout.ColumnScope.() -> Unit)? = null,
    drawerGesturesEnabled: Boolean = true,
    drawerShape: androidx.compose.ui.graphics.Shape = androidx.compose.ui.graphics.RectangleShape,
    drawerElevation: Dp = 16.dp,
    drawerScrimColor: Color = Color.Unspecified,
    content: (PaddingValues) -> Unit
) = emitLayout(currentComposer, modifier, null, "Scaffold") {
    // The drawer shows in the tree while its state is open.
    if (drawerContent != null && scaffoldState.drawerState.isOpen) {
        emitLayout(currentComposer, Modifier, null, "Drawer") { E.ColumnScopeInstance.drawerContent() }
    }
    topBar()
    // Content always gets zero padding; Compose's Scaffold passes padding that keeps content clear
    // of the top and bottom bars.
    content(E.U_2(0f, 0f, 0f, 0f))
    bottomBar()
    floatingActionButton()
    snackbarHost(scaffoldState.snackbarHostState)
}

fun TopAppBar(
    title: () -> Unit,
    modifier: Modifier = Modifier,
    navigationIcon: (() -> Unit)? = null,
    actions: RowScope.() -> Unit = {},
    backgroundColor: Color = Color.Unspecified,
    contentColor: Color = Color.Unspecified,
    elevation: Dp = 4.dp
) = emitLayout(currentComposer, modifier, null, "TopAppBar") {
    navigationIcon?.invoke()
    title()
    E.f0_2.actions()
}

enum class ModalBottomSheetValue { Hidden, Expanded, HalfExpanded }

class ModalBottomSheetState(initialValue: ModalBottomSheetValue) {
    /** The sheet state built directly, as the sheets that refuse a user's swipe build it. */
    constructor(
        initialValue: ModalBottomSheetValue,
        density: androidx.compose.ui.unit.Density,
        confirmValueChange: (ModalBottomSheetValue) -> Boolean = { true },
    ) : this(initialValue)

    var currentValue by androidx.compose.runtime.mutableStateOf(initialValue)
        private set
    val targetValue: ModalBottomSheetValue get() = currentValue
    val isVisible: Boolean get() = currentValue != ModalBottomSheetValue.Hidden
    /**
     * show always goes to Expanded, and none of these calls consult confirmValueChange or
     * skipHalfExpanded (both are dropped when the state is built) or animate; Compose may open a
     * tall sheet half-expanded.
     */
    suspend fun show() {
        currentValue = ModalBottomSheetValue.Expanded
    }
    suspend fun hide() {
        currentValue = ModalBottomSheetValue.Hidden
    }
    suspend fun snapTo(value: ModalBottomSheetValue) {
        currentValue = value
    }
}

fun rememberModalBottomSheetState(
    initialValue: ModalBottomSheetValue,
    animationSpec: Any? = null,
    confirmValueChange: (ModalBottomSheetValue) -> Boolean = { true },
    skipHalfExpanded: Boolean = false
): ModalBottomSheetState = remember { ModalBottomSheetState(initialValue) }

/** The sheet (when visible) and the screen under it, as nodes. */
fun ModalBottomSheetLayout(
    sheetContent: ColumnScope.() -> Unit,
    modifier: Modifier = Modifier,
    sheetState: ModalBottomSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden),
    sheetShape: Shape = MaterialTheme.shapes.large,
    sheetElevation: Dp = 16.dp,
    sheetBackgroundColor: Color = Color.Unspecified,
    sheetContentColor: Color = Color.Unspecified,
    scrimColor: Color = Color.Unspecified,
    content: () -> Unit
) = emitLayout(currentComposer, modifier, null, "ModalBottomSheetLayout") {
    content()
    if (sheetState.isVisible) emitLayout(currentComposer, Modifier, null, "BottomSheet") { E.ColumnScopeInstance.sheetContent() }
}

fun DropdownMenu(
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    offset: androidx.compose.ui.unit.DpOffset = androidx.compose.ui.unit.DpOffset.Zero,
    content: ColumnScope.() -> Unit
) {
    // The menu is emitted in place in the tree rather than in a popup window as in Compose.
    if (expanded) emitLayout(currentComposer, modifier, null, "DropdownMenu") { E.ColumnScopeInstance.content() }
}

fun DropdownMenuItem(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, content: RowScope.() -> Unit) =
    emitClickable(currentComposer, "MenuItem", onClick, enabled, modifier) { E.f0_2.content() }

fun Snackbar(modifier: Modifier = Modifier, action: (() -> Unit)? = null, content: () -> Unit) =
    emitLayout(currentComposer, modifier, null, "Snackbar") {
        content()
        action?.invoke()
    }

fun FloatingActionButton(onClick: () -> Unit, modifier: Modifier = Modifier, content: () -> Unit) =
    emitClickable(currentComposer, "FloatingActionButton", onClick, true, modifier, content)
