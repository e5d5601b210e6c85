/*
 * Stand-ins for Jetpack Compose's foundation layouts (androidx.compose.foundation.layout) under
 * the short names the files use: Arrangement (d_2), the row, column and box measure policies
 * (b0_2, s_2, j_2), the scopes (e0_2 RowScope, f0_2 its instance, v_2 ColumnScope), PaddingValues
 * (U_2), IntrinsicSize (L_2), BoxWithConstraints (p_2), a modifier without arguments (b). Nothing is measured: a policy names the
 * node it is set on (Row, Column, Box).
 */
@file:Suppress("unused", "ClassName")

package E

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.Arrangement

/** The measure policy of a row, column or box; it only names its node. */
class StackPolicy(val name: String, val arrangement: Any?, val alignment: Any?) : J0.O_2 {
    override fun toString() = name
    override fun equals(other: Any?) = other is StackPolicy && other.name == name && other.arrangement == arrangement && other.alignment == alignment
    override fun hashCode() = name.hashCode()
}

/** Arrangement under its short name: [e_2] is its Horizontal type. */
object d_2 {
    interface e_2

    /** Start. */
    @JvmField val a: Arrangement.Horizontal = Arrangement.Start
    /** End. */
    @JvmField val b: Arrangement.Horizontal = Arrangement.End
    /** Top. */
    @JvmField val c: Arrangement.Vertical = Arrangement.Top
    /** Bottom. */
    @JvmField val d: Arrangement.Vertical = Arrangement.Bottom
    /** Center. */
    @JvmField val e: Arrangement.HorizontalOrVertical = Arrangement.Center
    /** SpaceEvenly. */
    @JvmField val f: Arrangement.HorizontalOrVertical = Arrangement.SpaceEvenly
    /** SpaceBetween. */
    @JvmField val g: Arrangement.HorizontalOrVertical = Arrangement.SpaceBetween
    /** SpaceAround. */
    @JvmField val h: Arrangement.HorizontalOrVertical = Arrangement.SpaceAround

    /** spacedBy. */
    @JvmStatic
    fun g(space: Number): Arrangement.HorizontalOrVertical = Arrangement.SpacedBy(space.toFloat())
}

/** RowKt: [a] the row measure policy. */
object b0_2 {
    @JvmStatic
    fun a(horizontalArrangement: d_2.e_2, verticalAlignment: Alignment.Vertical, composer: Composer, changed: Int): J0.O_2 =
        StackPolicy("Row", horizontalArrangement, verticalAlignment)
}

/** ColumnKt: [a] the column measure policy. */
object s_2 {
    @JvmStatic
    fun a(verticalArrangement: Arrangement.Vertical, horizontalAlignment: Alignment.Horizontal, composer: Composer, changed: Int): J0.O_2 =
        StackPolicy("Column", verticalArrangement, horizontalAlignment)
}

/** BoxKt: [e] the box measure policy, [f] the same remembered. */
object j_2 {
    @JvmStatic
    fun e(alignment: Alignment, propagateMinConstraints: Boolean): J0.O_2 = StackPolicy("Box", null, alignment)

    @JvmStatic
    fun f(alignment: Alignment, propagateMinConstraints: Boolean, composer: Composer, changed: Int): J0.O_2 =
        StackPolicy("Box", null, alignment)
}

/** RowScope: [a] weight. */
interface e0_2 {
    fun Modifier.weight(weight: Float, fill: Boolean = true): Modifier = this
    fun Modifier.align(alignment: Alignment.Vertical): Modifier = this
    fun Modifier.alignByBaseline(): Modifier = this
    fun a(modifier: Modifier, weight: Float, fill: Boolean): Modifier = modifier
}

/** RowScopeInstance. */
object f0_2 : e0_2 {
    @JvmField val a: e0_2 = this
}

/** ColumnScope. */
interface v_2 {
    fun Modifier.weight(weight: Float, fill: Boolean = true): Modifier = this
    fun Modifier.align(alignment: Alignment.Horizontal): Modifier = this
    fun a(modifier: Modifier, weight: Float, fill: Boolean): Modifier = modifier

    companion object {
        /** A size fraction; it lays out nothing here. */
        @JvmStatic
        fun a(modifier: Modifier, fraction: Float): Modifier = modifier
    }
}

object ColumnScopeInstance : v_2

/** PaddingValues(start, top, end, bottom). */
data class U_2(val start: Float, val top: Float, val end: Float, val bottom: Float) : androidx.compose.foundation.layout.PaddingValues {
    override fun calculateTopPadding(): Dp = Dp(top)
    override fun calculateBottomPadding(): Dp = Dp(bottom)
    override fun calculateStartPadding(layoutDirection: androidx.compose.ui.unit.LayoutDirection): Dp = Dp(start)
    override fun calculateEndPadding(layoutDirection: androidx.compose.ui.unit.LayoutDirection): Dp = Dp(end)
}

/** IntrinsicSize. */
enum class L_2 { Min, Max }

/** BoxWithConstraints: [a] composes its content with fixed constraints (the stand-in measures nothing). */
object p_2 {
    @JvmStatic
    fun a(modifier: Modifier?, contentAlignment: Alignment?, propagateMinConstraints: Boolean, content: Function3<Any?, Composer, Int, Unit>, composer: Composer, changed: Int, defaults: Int) {
        androidx.compose.ui.layout.emitLayout(composer, modifier ?: Modifier, StackPolicy("Box", null, contentAlignment), null) {
            content.invoke(androidx.compose.foundation.layout.BoxWithConstraintsScopeImpl(composer), composer, 0)
        }
    }
}

/** A layout modifier without arguments under its short name (an inset or size padding); nothing is laid out here. */
fun Modifier.b(): Modifier = this

/** The same argument-less layout modifier called as a function of its file class (an inset padding); nothing is laid out here. */
object u0_2 {
    @JvmStatic fun b(modifier: Modifier): Modifier = modifier
}
