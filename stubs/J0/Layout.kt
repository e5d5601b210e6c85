/*
 * Stand-ins for Jetpack Compose's layout classes (androidx.compose.ui.layout) under the short
 * names the compiled-form files use: MeasurePolicy (O_2), MeasureScope (S_2), Measurable (N_2),
 * MeasureResult (P_2), a layout modifier node's MeasureScope (v_2), Placeable (j0_2), LayoutCoordinates (w_2), ContentScale (l_2),
 * LayoutModifier (E_2), AlignmentLine (a_2, p_2) and the node materializer (D_2).
 */
@file:Suppress("unused", "ClassName", "UNCHECKED_CAST")

package J0

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.emitLayout
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode

/** MeasurePolicy in compiled form ([e] measures); the stand-in keeps it and never calls it. */
interface O_2 {
    fun e(scope: S_2, measurables: List<N_2>, constraints: Long): P_2 = error("The stand-in measures nothing")
}

/** MeasureScope. */
interface S_2 : androidx.compose.ui.unit.Density {
    fun layout(width: Int, height: Int, alignmentLines: Map<a_2, Int> = emptyMap(), placementBlock: j0_2.a_2.() -> Unit): P_2 =
        object : P_2 {
            override val width = width
            override val height = height
        }

    val layoutDirection: androidx.compose.ui.unit.LayoutDirection get() = androidx.compose.ui.unit.LayoutDirection.Ltr

    /** layout, in compiled form. */
    fun c1(width: Int, height: Int, alignmentLines: Map<Any, Int>, placementBlock: (j0_2.a_2) -> Unit): P_2 =
        layout(width, height) { placementBlock(this) }
}

/** Measurable. */
interface N_2 {
    val parentData: Any? get() = null
    fun measure(constraints: androidx.compose.ui.unit.Constraints): j0_2 = error("The stand-in measures nothing")
}

/** MeasureResult. */
interface P_2 {
    val width: Int
    val height: Int
    val alignmentLines: Map<a_2, Int> get() = emptyMap()
    fun placeChildren() {}
}

/** Placeable; [a_2] is its placement scope. */
abstract class j0_2 {
    open val width: Int get() = 0
    open val height: Int get() = 0

    abstract class a_2 {
        fun place(placeable: j0_2, x: Int, y: Int, zIndex: Float = 0f) {}
        fun placeRelative(placeable: j0_2, x: Int, y: Int, zIndex: Float = 0f) {}
    }
}

/** LayoutCoordinates. */
interface w_2 {
    val size: Long get() = 0L
    val isAttached: Boolean get() = false
    /** The stand-in lays nothing out, so no layout has a parent. */
    val parentLayoutCoordinates: w_2? get() = null
    /** Nothing is placed, so a position keeps its value. */
    fun localPositionOf(sourceCoordinates: w_2, relativeToSource: s0.c_2): s0.c_2 = relativeToSource
}

/** LayoutModifier: [z] measures. */
interface E_2 {
    fun z(scope: S_2, measurable: N_2, constraints: g1.a_2): P_2 = error("The stand-in measures nothing")
}

/** AlignmentLine. */
abstract class a_2

/** HorizontalAlignmentLine. */
class p_2 : a_2()

/** ContentScale; [a_2] holds the scales. */
class l_2 private constructor(val name: String) {
    override fun toString() = name

    object a_2 {
        @JvmField val a = l_2("Crop")
        @JvmField val b = l_2("Fit")
        @JvmField val c = l_2("FillHeight")
        @JvmField val d = l_2("FillWidth")
        @JvmField val e = l_2("Inside")
        @JvmField val f = l_2("None")
        @JvmField val g = l_2("FillBounds")
    }

    companion object {
        val Crop get() = a_2.a
        val Fit get() = a_2.b
        val FillHeight get() = a_2.c
        val FillWidth get() = a_2.d
        val Inside get() = a_2.e
        val None get() = a_2.f
        val FillBounds get() = a_2.g
    }
}

/** LayoutKt: [b] the materializer of a node's modifier, [a] Layout(modifier, content, policy). */
object D_2 {
    @JvmStatic
    fun b(modifier: Modifier): Function3<Z.h1_2, Composer, Int, Unit> = { updater, composer, _ ->
        val materialized = composer.materialize(modifier)
        composer.apply<Modifier, ComposeUiNode>(materialized) { this.modifier = it }
        Unit
    }

    @JvmStatic
    fun a(modifier: Modifier?, content: Function2<Composer, Int, Unit>, policy: O_2, composer: Composer, changed: Int) =
        emitLayout(composer, modifier ?: Modifier, policy, null) { content.invoke(composer, 0) }
}

/** The measure scope a layout modifier node measures in. */
interface v_2 : S_2
