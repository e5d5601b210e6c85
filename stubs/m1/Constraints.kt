/*
 * Stand-ins for ConstraintLayout's Compose classes (androidx.constraintlayout.compose) under the
 * short names the compiled-form files use: ConstrainScope (c_2: [c_2.c] its parent, d..g its
 * start, top, end and bottom anchors, a and b set width and height), ConstrainedLayoutReference
 * (d_2: c..f its anchors), the anchor links (s_2.a for top and bottom, x_2.b for start and end),
 * DimensionDescription (q_2), ConstraintSetForInlineDsl (m_2), the anchor types (f_2: a_2 top and
 * bottom, b_2 start and end, as the app's layout.constraint.AnchorSetter and BiasSetter,
 * the anchorables' linkTo with default margins, take them). Nothing is laid out: links and
 * dimensions are accepted and kept.
 */
@file:Suppress("unused", "ClassName")

package m1

import androidx.constraintlayout.compose.ConstrainedLayoutReference

/** The anchor types. */
object f_2 {
    /** A horizontal anchor (top or bottom); [linkTo] keeps the link. */
    class a_2(val reference: Any, val side: String) : layout.constraint.AnchorSetter {
        var link: a_2? = null
        fun linkTo(anchor: a_2, margin: g1.e_2 = g1.e_2(0f), goneMargin: g1.e_2 = g1.e_2(0f)) {
            link = anchor
        }

        override fun setPosition(anchor: a_2, x: Float, y: Float) = linkTo(anchor, g1.e_2(x), g1.e_2(y))
    }

    /** A vertical anchor (start or end); [linkTo] keeps the link. */
    class b_2(val reference: Any, val side: String) : layout.constraint.BiasSetter {
        var link: b_2? = null
        fun linkTo(anchor: b_2, margin: g1.e_2 = g1.e_2(0f), goneMargin: g1.e_2 = g1.e_2(0f)) {
            link = anchor
        }

        override fun setPosition(bias: b_2, x: Float, y: Float) = linkTo(bias, g1.e_2(x), g1.e_2(y))
    }
}

/** ConstrainedLayoutReference under its short name; its anchors are c (start), d (top), e (end), f (bottom). */
open class d_2(val id: Any) {
    @JvmField val c = f_2.b_2(this, "start")
    @JvmField val d = f_2.a_2(this, "top")
    @JvmField val e = f_2.b_2(this, "end")
    @JvmField val f = f_2.a_2(this, "bottom")
}

/** ConstrainScope under its short name. */
open class c_2(val id: Any) {
    @JvmField val c: ConstrainedLayoutReference = ConstrainedLayoutReference("parent")
    @JvmField val d = f_2.b_2(this, "start")
    @JvmField val e = f_2.a_2(this, "top")
    @JvmField val f = f_2.b_2(this, "end")
    @JvmField val g = f_2.a_2(this, "bottom")
    var widthDimension: Any? = null
    var heightDimension: Any? = null

    /** Sets the width. */
    fun a(dimension: Any?) {
        widthDimension = dimension
    }

    /** Sets the height. */
    fun b(dimension: Any?) {
        heightDimension = dimension
    }
}

/** Links a top or bottom anchor to another. */
object s_2 {
    @JvmStatic
    fun a(anchor: f_2.a_2, to: f_2.a_2) = anchor.linkTo(to)
}

/** Links a start or end anchor to another. */
object x_2 {
    @JvmStatic
    fun b(anchor: f_2.b_2, to: f_2.b_2) = anchor.linkTo(to)
}

/** DimensionDescription: a fixed size or a named one (spread, wrap, preferWrap...). */
open class q_2(val value: g1.e_2?, val valueSymbol: String?) : androidx.constraintlayout.compose.Dimension

/** ConstraintSetForInlineDsl under its short name. */
open class m_2(val scope: Any?) {
    /** knownDirty: the constraints are to be rebuilt at the next measure. */
    @JvmField var l: Boolean = false
}

/** The design info of a measurer, for the semantics. */
object w_2 {
    @JvmStatic
    fun a(receiver: S0.C_2, measurer: Any?) {}
}
