/*
 * Stand-in for Jetpack Compose's material3 components (androidx.compose.material3): the same nodes
 * as the material stand-in, under the material3 names, and its theme (colour scheme, typography,
 * shapes) as composition locals. The snackbar host shows the message it is asked to show until it
 * is dismissed or its action is taken.
 */
@file:Suppress("unused")

package androidx.compose.material3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.emitImage
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.text.emitText
import androidx.compose.material.emitClickable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.emitLayout
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

typealias ColorScheme = W.H_2
typealias Typography = W.v2_2
typealias Shapes = W.s1_2

val LocalContentColor = androidx.compose.runtime.compositionLocalOf { Color.Black }
val LocalTextStyle = androidx.compose.runtime.compositionLocalOf { TextStyle.Default }

fun lightColorScheme(
    primary: Color = Color(0xFF6750A4),
    onPrimary: Color = Color.White,
    secondary: Color = Color(0xFF625B71),
    onSecondary: Color = Color.White,
    tertiary: Color = Color(0xFF7D5260),
    background: Color = Color(0xFFFFFBFE),
    onBackground: Color = Color(0xFF1C1B1F),
    surface: Color = Color(0xFFFFFBFE),
    onSurface: Color = Color(0xFF1C1B1F),
    error: Color = Color(0xFFB3261E),
    onError: Color = Color.White
): ColorScheme = W.H_2(LongArray(36) { 0xFF000000L }).copy(
    primary = primary, onPrimary = onPrimary, secondary = secondary, onSecondary = onSecondary, tertiary = tertiary,
    background = background, onBackground = onBackground, surface = surface, onSurface = onSurface, error = error, onError = onError
)

/**
 * Unlike Compose's darkColorScheme, any colour not passed here keeps the light defaults from
 * lightColorScheme (secondary, tertiary and error, for example).
 */
fun darkColorScheme(
    primary: Color = Color(0xFFD0BCFF),
    onPrimary: Color = Color(0xFF381E72),
    background: Color = Color(0xFF1C1B1F),
    onBackground: Color = Color(0xFFE6E1E5),
    surface: Color = Color(0xFF1C1B1F),
    onSurface: Color = Color(0xFFE6E1E5)
): ColorScheme = lightColorScheme(primary = primary, onPrimary = onPrimary, background = background, onBackground = onBackground, surface = surface, onSurface = onSurface)

fun MaterialTheme(
    colorScheme: ColorScheme = MaterialTheme.colorScheme,
    shapes: Shapes = MaterialTheme.shapes,
    typography: Typography = MaterialTheme.typography,
    content: () -> Unit
) = CompositionLocalProvider(W.I_2.a_5 provides colorScheme, W.t1_2.a_5 provides shapes, W.w2_2.a_5 provides typography, content = content)

object MaterialTheme {
    val colorScheme: ColorScheme get() = W.I_2.a_5.current
    val typography: Typography get() = W.w2_2.a_5.current
    val shapes: Shapes get() = W.t1_2.a_5.current
}

@RequiresOptIn
annotation class ExperimentalMaterial3Api

/**
 * Only the text and modifier reach the node. Colour, font, alignment, overflow, line limits and
 * style are ignored, whereas Compose's Text applies them.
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
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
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

fun Icon(painter: y0.a_2, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    emitImage(currentComposer, "Icon", painter, contentDescription, modifier)

fun Icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    emitImage(currentComposer, "Icon", androidx.compose.ui.graphics.vector.rememberVectorPainter(imageVector), contentDescription, modifier)

fun Button(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape? = null,
    colors: Any? = null,
    elevation: Any? = null,
    border: BorderStroke? = null,
    contentPadding: PaddingValues? = null,
    interactionSource: Any? = null,
    content: RowScope.() -> Unit
) = emitClickable(currentComposer, "Button", onClick, enabled, modifier) { E.f0_2.content() }

fun TextButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape? = null,
    colors: Any? = null,
    elevation: Any? = null,
    border: BorderStroke? = null,
    contentPadding: PaddingValues? = null,
    interactionSource: Any? = null,
    content: RowScope.() -> Unit
) = emitClickable(currentComposer, "Button", onClick, enabled, modifier) { E.f0_2.content() }

fun IconButton(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, colors: Any? = null, interactionSource: Any? = null, content: () -> Unit) =
    emitClickable(currentComposer, "IconButton", onClick, enabled, modifier, content)

fun Surface(
    modifier: Modifier = Modifier,
    shape: Shape = androidx.compose.ui.graphics.RectangleShape,
    color: Color = Color.Unspecified,
    contentColor: Color = Color.Unspecified,
    tonalElevation: Dp = 0.dp,
    shadowElevation: Dp = 0.dp,
    border: BorderStroke? = null,
    content: () -> Unit
) = emitLayout(currentComposer, modifier, E.StackPolicy("Box", null, null), "Surface", content)

fun Divider(modifier: Modifier = Modifier, thickness: Dp = 1.dp, color: Color = Color.Unspecified) =
    emitLayout(currentComposer, modifier, null, "Divider", null)

fun HorizontalDivider(modifier: Modifier = Modifier, thickness: Dp = 1.dp, color: Color = Color.Unspecified) =
    emitLayout(currentComposer, modifier, null, "Divider", null)

fun CircularProgressIndicator(modifier: Modifier = Modifier, color: Color = Color.Unspecified, strokeWidth: Dp = 4.dp) =
    emitLayout(currentComposer, modifier, null, "Progress", null)

fun TopAppBar(
    title: () -> Unit,
    modifier: Modifier = Modifier,
    navigationIcon: () -> Unit = {},
    actions: RowScope.() -> Unit = {},
    windowInsets: Any? = null,
    colors: Any? = null,
    scrollBehavior: Any? = null
) = emitLayout(currentComposer, modifier, null, "TopAppBar") {
    navigationIcon()
    title()
    E.f0_2.actions()
}

object TopAppBarDefaults {
    fun topAppBarColors(
        containerColor: Color = Color.Unspecified,
        scrolledContainerColor: Color = Color.Unspecified,
        navigationIconContentColor: Color = Color.Unspecified,
        titleContentColor: Color = Color.Unspecified,
        actionIconContentColor: Color = Color.Unspecified
    ): Any = containerColor
}

/**
 * The padding passed to content is always zero on every side. Compose's Scaffold passes the space
 * taken by the top and bottom bars there.
 */
fun Scaffold(
    modifier: Modifier = Modifier,
    topBar: () -> Unit = {},
    bottomBar: () -> Unit = {},
    snackbarHost: () -> Unit = {},
    floatingActionButton: () -> Unit = {},
    floatingActionButtonPosition: Any? = null,
    containerColor: Color = Color.Unspecified,
    contentColor: Color = Color.Unspecified,
    contentWindowInsets: Any? = null,
    content: (PaddingValues) -> Unit
) = emitLayout(currentComposer, modifier, null, "Scaffold") {
    topBar()
    content(E.U_2(0f, 0f, 0f, 0f))
    bottomBar()
    floatingActionButton()
    snackbarHost()
}

enum class SnackbarDuration { Short, Long, Indefinite }
enum class SnackbarResult { Dismissed, ActionPerformed }

interface SnackbarVisuals {
    val message: String
    val actionLabel: String?
    val withDismissAction: Boolean
    val duration: SnackbarDuration
}

interface SnackbarData {
    val visuals: SnackbarVisuals
    fun performAction()
    fun dismiss()
}

/** Shows one snackbar at a time: showSnackbar waits until it is dismissed or its action taken. */
open class SnackbarHostState {
    var currentSnackbarData: SnackbarData? by mutableStateOf(null)
        private set

    /**
     * Unlike Compose's SnackbarHostState, this never dismisses by itself after a Short or Long
     * duration. It waits for dismiss or performAction. A second call does not queue behind the
     * first: it replaces the shown data and leaves the earlier caller suspended.
     */
    suspend fun showSnackbar(
        message: String,
        actionLabel: String? = null,
        withDismissAction: Boolean = false,
        duration: SnackbarDuration = if (actionLabel == null) SnackbarDuration.Short else SnackbarDuration.Indefinite
    ): SnackbarResult = suspendCancellableCoroutine { cont ->
        val visuals = object : SnackbarVisuals {
            override val message = message
            override val actionLabel = actionLabel
            override val withDismissAction = withDismissAction
            override val duration = duration
        }
        currentSnackbarData = Data(visuals, cont)
        cont.invokeOnCancellation { currentSnackbarData = null }
    }

    private inner class Data(override val visuals: SnackbarVisuals, private val cont: CancellableContinuation<SnackbarResult>) : SnackbarData {
        override fun performAction() = finish(SnackbarResult.ActionPerformed)
        override fun dismiss() = finish(SnackbarResult.Dismissed)
        private fun finish(result: SnackbarResult) {
            if (currentSnackbarData === this) currentSnackbarData = null
            if (cont.isActive) cont.resume(result)
        }
    }
}

fun SnackbarHost(hostState: SnackbarHostState, modifier: Modifier = Modifier, snackbar: (SnackbarData) -> Unit = { Snackbar(it) }) {
    val data = hostState.currentSnackbarData
    emitLayout(currentComposer, modifier, null, "SnackbarHost") { if (data != null) snackbar(data) }
}

/**
 * Only the message and an action button are emitted. withDismissAction is ignored, whereas the
 * material3 Snackbar then adds a dismiss icon.
 */
fun Snackbar(snackbarData: SnackbarData, modifier: Modifier = Modifier) = emitLayout(currentComposer, modifier, null, "Snackbar") {
    emitText(currentComposer, "Text", snackbarData.visuals.message, Modifier)
    snackbarData.visuals.actionLabel?.let { label ->
        emitClickable(currentComposer, "Button", { snackbarData.performAction() }, true, Modifier) { emitText(currentComposer, "Text", label, Modifier) }
    }
}

enum class SheetValue { Hidden, Expanded, PartiallyExpanded }

class SheetState(val skipPartiallyExpanded: Boolean, initialValue: SheetValue = SheetValue.Hidden) {
    var currentValue by mutableStateOf(initialValue)
        private set
    val isVisible: Boolean get() = currentValue != SheetValue.Hidden
    /**
     * The value changes at once, with no animation. Compose's show and hide animate the sheet.
     */
    suspend fun show() {
        currentValue = SheetValue.Expanded
    }
    suspend fun hide() {
        currentValue = SheetValue.Hidden
    }
    suspend fun expand() = show()
}

/**
 * Unlike Compose, the state starts Expanded rather than Hidden, and confirmValueChange is never
 * consulted.
 */
fun rememberModalBottomSheetState(skipPartiallyExpanded: Boolean = false, confirmValueChange: (SheetValue) -> Boolean = { true }): SheetState =
    remember { SheetState(skipPartiallyExpanded, SheetValue.Expanded) }

/** A bottom sheet node, shown while it is in the composition. */
fun ModalBottomSheet(
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    sheetState: SheetState = rememberModalBottomSheetState(),
    shape: Shape? = null,
    containerColor: Color = Color.Unspecified,
    contentColor: Color = Color.Unspecified,
    tonalElevation: Dp = 0.dp,
    scrimColor: Color = Color.Unspecified,
    dragHandle: (() -> Unit)? = null,
    windowInsets: Any? = null,
    content: ColumnScope.() -> Unit
) = androidx.compose.ui.window.emitDialog(currentComposer, "BottomSheet", onDismissRequest, modifier) {
    dragHandle?.invoke()
    E.ColumnScopeInstance.content()
}

enum class DismissValue { Default, DismissedToEnd, DismissedToStart }
