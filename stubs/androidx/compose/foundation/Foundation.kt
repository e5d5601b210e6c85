/*
 * Stand-in for Jetpack Compose's foundation (androidx.compose.foundation): click, toggle and
 * scroll modifiers, Image, Canvas, backgrounds and borders. Clicks and toggles are kept on the
 * node for a test to perform; an Image shows its painter's name and description; what only draws
 * (background, border, Canvas) leaves the tree as it is.
 */
@file:Suppress("unused")

package androidx.compose.foundation

import android.content.res.Configuration
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.emitLayout
import androidx.compose.ui.node.ShownClick
import androidx.compose.ui.node.ShownImage
import androidx.compose.ui.node.ShownToggle
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp

fun Modifier.clickable(
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: Role? = null,
    onClick: () -> Unit
): Modifier = then(ShownClick(enabled, null, onClick))

fun Modifier.clickable(
    interactionSource: MutableInteractionSource?,
    indication: Indication?,
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: Role? = null,
    onClick: () -> Unit
): Modifier = then(ShownClick(enabled, null, onClick))

fun Modifier.combinedClickable(
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: Role? = null,
    onLongClickLabel: String? = null,
    onLongClick: (() -> Unit)? = null,
    onDoubleClick: (() -> Unit)? = null,
    onClick: () -> Unit
): Modifier = then(ShownClick(enabled, onLongClick, onClick))

/**
 * onDoubleClick is dropped here, unlike the library, which runs it on a double tap.
 */
fun Modifier.combinedClickable(
    interactionSource: MutableInteractionSource?,
    indication: Indication?,
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: Role? = null,
    onLongClickLabel: String? = null,
    onLongClick: (() -> Unit)? = null,
    onDoubleClick: (() -> Unit)? = null,
    onClick: () -> Unit
): Modifier = then(ShownClick(enabled, onLongClick, onClick))

interface Indication

fun Modifier.background(color: Color, shape: Shape = RectangleShape): Modifier = this
fun Modifier.background(brush: Brush, shape: Shape = RectangleShape, alpha: Float = 1f): Modifier = this
fun Modifier.border(width: Dp, color: Color, shape: Shape = RectangleShape): Modifier = this
fun Modifier.border(border: BorderStroke, shape: Shape = RectangleShape): Modifier = this
fun Modifier.border(width: Dp, brush: Brush, shape: Shape): Modifier = this

data class BorderStroke(val width: Dp, val brush: Brush) {
    constructor(width: Dp, color: Color) : this(width, androidx.compose.ui.graphics.SolidColor(color.a))
}

fun isSystemInDarkTheme(): Boolean =
    (currentComposer.consume(LocalConfiguration).uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

/** Emits an image node showing [painter]'s name and [contentDescription]. */
fun emitImage(composer: Composer, kind: String, painter: y0.a_2?, contentDescription: String?, modifier: Modifier) =
    emitLayout(composer, modifier.then(ShownImage(painter?.name, contentDescription)), null, kind, null)

fun Image(
    painter: y0.a_2,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = 1f,
    colorFilter: ColorFilter? = null
) = emitImage(currentComposer, "Image", painter, contentDescription, modifier)

fun Image(
    imageVector: androidx.compose.ui.graphics.vector.ImageVector,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = 1f,
    colorFilter: ColorFilter? = null
) = emitImage(currentComposer, "Image", androidx.compose.ui.graphics.vector.rememberVectorPainter(imageVector), contentDescription, modifier)

fun Image(
    bitmap: androidx.compose.ui.graphics.ImageBitmap,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = 1f,
    colorFilter: ColorFilter? = null
) = emitImage(currentComposer, "Image", y0.BitmapPainter(bitmap), contentDescription, modifier)

/** A canvas draws nothing here; it is an empty node. */
fun Canvas(modifier: Modifier, onDraw: DrawScope.() -> Unit) = emitLayout(currentComposer, modifier, null, "Canvas", null)

class ScrollState(initial: Int) {
    var value: Int = initial
        private set
    // This is always 0 here, whereas in the library it is the content's scrollable extent, which
    // is Int.MAX_VALUE before layout.
    val maxValue: Int get() = 0
    val isScrollInProgress: Boolean get() = false
    suspend fun animateScrollTo(value: Int) {
        this.value = value
    }
    // This sets value as given, without clamping it to 0..maxValue, and reports 0 consumed,
    // whereas the library clamps and returns the pixels actually scrolled.
    suspend fun scrollTo(value: Int): Float {
        this.value = value
        return 0f
    }
}

fun rememberScrollState(initial: Int = 0): ScrollState = remember { ScrollState(initial) }
/**
 * Neither modifier scrolls or links the state to the node here.
 */
fun Modifier.verticalScroll(state: ScrollState, enabled: Boolean = true, reverseScrolling: Boolean = false): Modifier = this
fun Modifier.horizontalScroll(state: ScrollState, enabled: Boolean = true, reverseScrolling: Boolean = false): Modifier = this

@RequiresOptIn
annotation class ExperimentalFoundationApi

/** BackgroundKt: [a] background(brush), [b] background(color, shape). */
object a_2 {
    @JvmStatic fun a(modifier: Modifier, brush: Brush): Modifier = modifier
    @JvmStatic fun b(modifier: Modifier, color: Number, shape: Shape): Modifier = modifier
}

/** ClickableKt: [c] clickable, [b] clickable with an interaction source, [e] a click and a long click. */
object b_2 {
    @JvmStatic
    fun e(modifier: Modifier, onClick: Function0<Unit>, onLongClick: Function0<Unit>?): Modifier =
        modifier.then(ShownClick(true, onLongClick?.let { l -> { l.invoke() } }) { onClick.invoke() })

    @JvmStatic
    fun c(modifier: Modifier, enabled: Boolean, onClickLabel: String?, role: Any?, onClick: Function0<Unit>, defaults: Int): Modifier =
        modifier.then(ShownClick(if (defaults and 1 != 0) true else enabled, null) { onClick.invoke() })

    @JvmStatic
    fun b(modifier: Modifier, interactionSource: Any?, indication: Any?, enabled: Boolean, onClickLabel: String?, onClick: Function0<Unit>, defaults: Int): Modifier =
        modifier.then(ShownClick(if (defaults and 4 != 0) true else enabled, null) { onClick.invoke() })

    @JvmStatic
    fun b(modifier: Modifier, interactionSource: Any?, indication: Any?, enabled: Boolean, onClickLabel: String?, role: Any?, onClick: Function0<Unit>, defaults: Int): Modifier =
        modifier.then(ShownClick(if (defaults and 4 != 0) true else enabled, null) { onClick.invoke() })
}
