/*
 * Stand-in for Jetpack Compose's foundation layouts (androidx.compose.foundation.layout): Box,
 * Row, Column, Spacer and BoxWithConstraints emit nodes named for their kind; the size, padding
 * and offset modifiers lay out nothing here and leave the modifier as it is. The classes are
 * those of package E.
 */
@file:Suppress("unused")

package androidx.compose.foundation.layout

import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.emitLayout
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

/** How rows and columns place their children (named only: nothing is laid out). */
object Arrangement {
    interface Horizontal : E.d_2.e_2
    interface Vertical
    interface HorizontalOrVertical : Horizontal, Vertical

    data class Named internal constructor(val name: String) : HorizontalOrVertical
    data class SpacedBy internal constructor(val space: Float, val alignment: Any? = null) : HorizontalOrVertical

    val Start: Horizontal = Named("Start")
    val End: Horizontal = Named("End")
    val Top: Vertical = Named("Top")
    val Bottom: Vertical = Named("Bottom")
    val Center: HorizontalOrVertical = Named("Center")
    val SpaceEvenly: HorizontalOrVertical = Named("SpaceEvenly")
    val SpaceBetween: HorizontalOrVertical = Named("SpaceBetween")
    val SpaceAround: HorizontalOrVertical = Named("SpaceAround")

    fun spacedBy(space: Dp): HorizontalOrVertical = SpacedBy(space.value)
    fun spacedBy(space: Dp, alignment: Alignment.Horizontal): Horizontal = SpacedBy(space.value, alignment)
    fun spacedBy(space: Dp, alignment: Alignment.Vertical): Vertical = SpacedBy(space.value, alignment)
}

typealias RowScope = E.e0_2
typealias ColumnScope = E.v_2
typealias IntrinsicSize = E.L_2

interface BoxScope {
    /**
     * Both return the modifier unchanged here, so a child's alignment in the box is lost, whereas
     * the library adds an alignment element.
     */
    fun Modifier.align(alignment: Alignment): Modifier = this
    fun Modifier.matchParentSize(): Modifier = this
}

object BoxScopeInstance : BoxScope

/** BoxScopeInstance under the short name the compiled-form files use (its instance `a`), with `align` as `g`. */
class c_2 private constructor() : BoxScope {
    fun g(modifier: Modifier, alignment: Alignment): Modifier = modifier.align(alignment)

    companion object {
        @JvmField
        val a = c_2()
    }
}

interface BoxWithConstraintsScope : BoxScope {
    val constraints: Constraints
    val minWidth: Dp
    val maxWidth: Dp
    val minHeight: Dp
    val maxHeight: Dp

    operator fun Float.times(other: Dp): Dp = Dp(this * other.value)
}

/** The scope of BoxWithConstraints: the constraints are the screen's, as nothing is measured. */
class BoxWithConstraintsScopeImpl(composer: Composer) : BoxWithConstraintsScope {
    private val metrics = (composer.consume(androidx.compose.ui.platform.LocalContext)).resources.displayMetrics
    override val maxWidth: Dp = Dp(metrics.widthPixels / metrics.density)
    override val maxHeight: Dp = Dp(metrics.heightPixels / metrics.density)
    override val minWidth: Dp = 0.dp
    override val minHeight: Dp = 0.dp
    override val constraints: Constraints = Constraints.fixed(metrics.widthPixels, metrics.heightPixels)
}

interface PaddingValues {
    fun calculateTopPadding(): Dp
    fun calculateBottomPadding(): Dp
    fun calculateStartPadding(layoutDirection: LayoutDirection): Dp
    fun calculateEndPadding(layoutDirection: LayoutDirection): Dp
}

fun PaddingValues(all: Dp): PaddingValues = E.U_2(all.value, all.value, all.value, all.value)
fun PaddingValues(horizontal: Dp = 0.dp, vertical: Dp = 0.dp): PaddingValues =
    E.U_2(horizontal.value, vertical.value, horizontal.value, vertical.value)
fun PaddingValues(start: Dp = 0.dp, top: Dp = 0.dp, end: Dp = 0.dp, bottom: Dp = 0.dp): PaddingValues =
    E.U_2(start.value, top.value, end.value, bottom.value)

/**
 * propagateMinConstraints is not passed to the policy here, unlike the library, where it makes the
 * children take the box's minimum constraints.
 */
fun Box(
    modifier: Modifier = Modifier,
    contentAlignment: Alignment = Alignment.TopStart,
    propagateMinConstraints: Boolean = false,
    content: BoxScope.() -> Unit
) = emitLayout(currentComposer, modifier, E.StackPolicy("Box", null, contentAlignment), null) { BoxScopeInstance.content() }

fun Box(modifier: Modifier) = emitLayout(currentComposer, modifier, E.StackPolicy("Box", null, null), null, null)

fun Row(
    modifier: Modifier = Modifier,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    verticalAlignment: Alignment.Vertical = Alignment.Top,
    content: RowScope.() -> Unit
) = emitLayout(currentComposer, modifier, E.StackPolicy("Row", horizontalArrangement, verticalAlignment), null) { E.f0_2.content() }

fun Column(
    modifier: Modifier = Modifier,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    content: ColumnScope.() -> Unit
) = emitLayout(currentComposer, modifier, E.StackPolicy("Column", verticalArrangement, horizontalAlignment), null) {
    E.ColumnScopeInstance.content()
}

fun Spacer(modifier: Modifier) = emitLayout(currentComposer, modifier, null, "Spacer", null)

fun BoxWithConstraints(
    modifier: Modifier = Modifier,
    contentAlignment: Alignment = Alignment.TopStart,
    propagateMinConstraints: Boolean = false,
    content: BoxWithConstraintsScope.() -> Unit
) {
    val c = currentComposer
    // The content composes at once with screen-sized constraints, whereas the library composes it
    // during measurement with the constraints the parent gives.
    emitLayout(c, modifier, E.StackPolicy("Box", null, contentAlignment), null) { BoxWithConstraintsScopeImpl(c).content() }
}

fun columnMeasurePolicy(verticalArrangement: Arrangement.Vertical, horizontalAlignment: Alignment.Horizontal): J0.O_2 =
    E.StackPolicy("Column", verticalArrangement, horizontalAlignment)

// Size, padding and offset lay out nothing here.
fun Modifier.padding(all: Dp): Modifier = this
fun Modifier.padding(horizontal: Dp = 0.dp, vertical: Dp = 0.dp): Modifier = this
fun Modifier.padding(start: Dp = 0.dp, top: Dp = 0.dp, end: Dp = 0.dp, bottom: Dp = 0.dp): Modifier = this
fun Modifier.padding(paddingValues: PaddingValues): Modifier = this
fun Modifier.absolutePadding(left: Dp = 0.dp, top: Dp = 0.dp, right: Dp = 0.dp, bottom: Dp = 0.dp): Modifier = this
fun Modifier.fillMaxWidth(fraction: Float = 1f): Modifier = this
fun Modifier.fillMaxHeight(fraction: Float = 1f): Modifier = this
fun Modifier.fillMaxSize(fraction: Float = 1f): Modifier = this
fun Modifier.width(width: Dp): Modifier = this
fun Modifier.height(height: Dp): Modifier = this
fun Modifier.size(size: Dp): Modifier = this
fun Modifier.size(width: Dp, height: Dp): Modifier = this
fun Modifier.size(size: androidx.compose.ui.unit.DpSize): Modifier = this
fun Modifier.width(intrinsicSize: IntrinsicSize): Modifier = this
fun Modifier.height(intrinsicSize: IntrinsicSize): Modifier = this
fun Modifier.requiredWidth(width: Dp): Modifier = this
fun Modifier.requiredHeight(height: Dp): Modifier = this
fun Modifier.requiredSize(size: Dp): Modifier = this
fun Modifier.widthIn(min: Dp = Dp.Unspecified, max: Dp = Dp.Unspecified): Modifier = this
fun Modifier.heightIn(min: Dp = Dp.Unspecified, max: Dp = Dp.Unspecified): Modifier = this
fun Modifier.sizeIn(minWidth: Dp = Dp.Unspecified, minHeight: Dp = Dp.Unspecified, maxWidth: Dp = Dp.Unspecified, maxHeight: Dp = Dp.Unspecified): Modifier = this
fun Modifier.defaultMinSize(minWidth: Dp = Dp.Unspecified, minHeight: Dp = Dp.Unspecified): Modifier = this
fun Modifier.wrapContentSize(align: Alignment = Alignment.Center, unbounded: Boolean = false): Modifier = this
fun Modifier.wrapContentHeight(align: Alignment.Vertical = Alignment.CenterVertically, unbounded: Boolean = false): Modifier = this
fun Modifier.wrapContentWidth(align: Alignment.Horizontal = Alignment.CenterHorizontally, unbounded: Boolean = false): Modifier = this
fun Modifier.offset(x: Dp = 0.dp, y: Dp = 0.dp): Modifier = this
fun Modifier.offset(offset: androidx.compose.ui.unit.Density.() -> androidx.compose.ui.unit.IntOffset): Modifier = this
fun Modifier.aspectRatio(ratio: Float, matchHeightConstraintsFirst: Boolean = false): Modifier = this
fun Modifier.statusBarsPadding(): Modifier = this
fun Modifier.navigationBarsPadding(): Modifier = this
fun Modifier.systemBarsPadding(): Modifier = this
fun Modifier.imePadding(): Modifier = this

/** HorizontalAlignElement: a column child's alignment. */
class HorizontalAlignElement(val horizontal: Alignment.Horizontal) : Modifier.Element

/** PaddingKt: the padding modifiers lay out nothing here. */
object f_2 {
    @JvmStatic fun e(modifier: Modifier, paddingValues: PaddingValues): Modifier = modifier
    @JvmStatic fun f(modifier: Modifier, all: Number): Modifier = modifier
    @JvmStatic fun g(modifier: Modifier, horizontal: Number, vertical: Number): Modifier = modifier
    @JvmStatic fun h(modifier: Modifier, horizontal: Number, vertical: Number, defaults: Int): Modifier = modifier
    @JvmStatic fun i(modifier: Modifier, start: Number, top: Number, end: Number, bottom: Number): Modifier = modifier
    @JvmStatic fun j(modifier: Modifier, start: Number, top: Number, end: Number, bottom: Number, defaults: Int): Modifier = modifier
}

/** SizeKt: the size modifiers lay out nothing here; [c] as a field is fillMaxSize(). */
object g_2 {
    @JvmField val c: Modifier = Modifier
    @JvmStatic fun b(modifier: Modifier, minWidth: Number, minHeight: Number, defaults: Int): Modifier = modifier
    @JvmStatic fun c(modifier: Modifier, fraction: Float): Modifier = modifier
    @JvmStatic fun d(modifier: Modifier, fraction: Float): Modifier = modifier
    @JvmStatic fun e(modifier: Modifier, height: Number): Modifier = modifier
    @JvmStatic fun f(modifier: Modifier, min: Number, max: Number): Modifier = modifier
    @JvmStatic fun g(modifier: Modifier, min: Number, max: Number, defaults: Int): Modifier = modifier
    @JvmStatic fun m(modifier: Modifier, size: Number): Modifier = modifier
    @JvmStatic fun q(modifier: Modifier, width: Number): Modifier = modifier
    @JvmStatic fun r(modifier: Modifier, min: Number, max: Number, defaults: Int): Modifier = modifier
    @JvmStatic fun s(modifier: Modifier): Modifier = modifier
    @JvmStatic fun u(modifier: Modifier): Modifier = modifier
}

/** IntrinsicKt: [a] height, [b] width to an intrinsic size. */
object d_2 {
    @JvmStatic fun a(modifier: Modifier, intrinsicSize: IntrinsicSize): Modifier = modifier
    @JvmStatic fun b(modifier: Modifier): Modifier = modifier
}
