/*
 * Stand-in for ConstraintLayout's Compose API (androidx.constraintlayout.compose): the layout is a
 * node whose children its content composes; references, links and dimensions are accepted and
 * kept, and nothing is measured (the measurer's calls happen only in measuring, which never runs).
 */
@file:Suppress("unused")

package androidx.constraintlayout.compose

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.emitLayout

class ConstrainedLayoutReference(id: Any) : m1.d_2(id) {
    val start get() = c
    val top get() = d
    val end get() = e
    val bottom get() = f
    val absoluteLeft get() = c
    val absoluteRight get() = e
}


class ConstrainScope(id: Any) : m1.c_2(id) {
    val parent: ConstrainedLayoutReference get() = c
    val start get() = d
    val top get() = e
    val end get() = f
    val bottom get() = g
    val absoluteLeft get() = d
    val absoluteRight get() = f
    var width: Dimension
        get() = (widthDimension as? Dimension) ?: Dimension.wrapContent
        set(value) {
            widthDimension = value
        }
    var height: Dimension
        get() = (heightDimension as? Dimension) ?: Dimension.wrapContent
        set(value) {
            heightDimension = value
        }
    var visibility: Any? = null

    fun centerTo(other: ConstrainedLayoutReference) {}
    fun centerHorizontallyTo(other: ConstrainedLayoutReference, bias: Float = 0.5f) {}
    fun centerVerticallyTo(other: ConstrainedLayoutReference, bias: Float = 0.5f) {}
    fun linkTo(start: m1.f_2.b_2, end: m1.f_2.b_2, startMargin: androidx.compose.ui.unit.Dp = androidx.compose.ui.unit.Dp(0f), endMargin: androidx.compose.ui.unit.Dp = androidx.compose.ui.unit.Dp(0f), bias: Float = 0.5f) {}
    fun linkTo(top: m1.f_2.a_2, bottom: m1.f_2.a_2, topMargin: androidx.compose.ui.unit.Dp = androidx.compose.ui.unit.Dp(0f), bottomMargin: androidx.compose.ui.unit.Dp = androidx.compose.ui.unit.Dp(0f), bias: Float = 0.5f) {}
}

interface Dimension {
    companion object {
        val fillToConstraints: Dimension get() = m1.q_2(null, "spread")
        val wrapContent: Dimension get() = m1.q_2(null, "wrap")
        val preferredWrapContent: Dimension get() = m1.q_2(null, "preferWrap")
        val matchParent: Dimension get() = m1.q_2(null, "parent")
        fun value(dp: androidx.compose.ui.unit.Dp): Dimension = m1.q_2(dp, null)
    }
}

/** The references a layout's content made, in order. */
class ConstrainedLayoutReferences internal constructor(private val scope: ConstraintLayoutScope) {
    operator fun component1() = scope.createRef()
    operator fun component2() = scope.createRef()
    operator fun component3() = scope.createRef()
    operator fun component4() = scope.createRef()
    operator fun component5() = scope.createRef()
    operator fun component6() = scope.createRef()
    operator fun component7() = scope.createRef()
    operator fun component8() = scope.createRef()
}

/** The scope a layout's content composes in: it makes references and constrains children to them. */
open class ConstraintLayoutScope {
    private var count = 0

    fun createRef(): ConstrainedLayoutReference = ConstrainedLayoutReference(count++)
    fun createRefs(): ConstrainedLayoutReferences = ConstrainedLayoutReferences(this)
    fun reset() {
        count = 0
    }

    fun Modifier.constrainAs(ref: ConstrainedLayoutReference, constrainBlock: ConstrainScope.() -> Unit): Modifier {
        ConstrainScope(ref.id).constrainBlock()
        return this
    }

    /** createRef. */
    fun b(): ConstrainedLayoutReference = createRef()
    /** createRefs. */
    fun c(): ConstrainedLayoutReferences = createRefs()
    /** reset. */
    fun d() = reset()

    companion object {
        /** constrainAs. */
        @JvmStatic
        fun a(modifier: Modifier, ref: m1.d_2, constrainBlock: Function1<*, *>): Modifier {
            @Suppress("UNCHECKED_CAST")
            (constrainBlock as Function1<m1.c_2, Any?>).invoke(ConstrainScope(ref.id))
            return modifier
        }
    }
}

fun ConstraintLayout(modifier: Modifier = Modifier, optimizationLevel: Int = 257, content: ConstraintLayoutScope.() -> Unit) {
    val scope = androidx.compose.runtime.remember { ConstraintLayoutScope() }
    emitLayout(currentComposer, modifier, null, "ConstraintLayout") {
        scope.reset()
        scope.content()
    }
}

class ConstraintSetForInlineDsl(scope: ConstraintLayoutScope) : m1.m_2(scope)

/** Measures constraint layouts; the stand-in measures nothing, so these are never reached. */
open class Measurer(density: g1.b_2? = null) {
    val density = density as? androidx.compose.ui.unit.Density

    /** performLayout. */
    fun e(placementScope: Any?, measurables: List<*>) {}

    /** performMeasure. */
    fun f(vararg arguments: Any?): Long = 0L

    /** performMeasure: the size it lays the children out in (nothing is measured: none). */
    fun performMeasure(vararg arguments: Any?): androidx.compose.ui.unit.IntSize = androidx.compose.ui.unit.IntSize.Zero

    /** performLayout, in the placement scope of a measure policy's layout. */
    fun J0.j0_2.a_2.performLayout(measurables: List<*>) = e(this, measurables)
}

interface DesignInfoProvider

var androidx.compose.ui.semantics.SemanticsPropertyReceiver.designInfoProvider: Any?
    get() = null
    set(value) {}
