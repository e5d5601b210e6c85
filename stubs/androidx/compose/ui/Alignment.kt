/*
 * Stand-in for Jetpack Compose's Alignment (androidx.compose.ui), with BiasAlignment under its
 * short name b_2 and the companion's alignments under the short names a..o. Nothing is laid out:
 * an alignment only names where content goes.
 */
@file:Suppress("unused", "ClassName")

package androidx.compose.ui

interface Alignment {
    interface Horizontal
    interface Vertical

    companion object {
        val TopStart: Alignment = b_2(-1f, -1f)
        val TopCenter: Alignment = b_2(0f, -1f)
        val TopEnd: Alignment = b_2(1f, -1f)
        val CenterStart: Alignment = b_2(-1f, 0f)
        val Center: Alignment = b_2(0f, 0f)
        val CenterEnd: Alignment = b_2(1f, 0f)
        val BottomStart: Alignment = b_2(-1f, 1f)
        val BottomCenter: Alignment = b_2(0f, 1f)
        val BottomEnd: Alignment = b_2(1f, 1f)
        val Top: Vertical = b_2.Vertical(-1f)
        val CenterVertically: Vertical = b_2.Vertical(0f)
        val Bottom: Vertical = b_2.Vertical(1f)
        val Start: Horizontal = b_2.Horizontal(-1f)
        val CenterHorizontally: Horizontal = b_2.Horizontal(0f)
        val End: Horizontal = b_2.Horizontal(1f)
    }

    /** Short name of the companion. */
    object a_2 {
        @JvmField val a = TopStart as b_2
        @JvmField val b = TopCenter as b_2
        @JvmField val c = TopEnd as b_2
        @JvmField val d = CenterStart as b_2
        @JvmField val e = Center as b_2
        @JvmField val f = CenterEnd as b_2
        @JvmField val g = BottomStart as b_2
        @JvmField val h = BottomCenter as b_2
        @JvmField val i = BottomEnd as b_2
        @JvmField val j = Top as b_2.Vertical
        @JvmField val k = CenterVertically as b_2.Vertical
        @JvmField val l = Bottom as b_2.Vertical
        @JvmField val m = Start as b_2.Horizontal
        @JvmField val n = CenterHorizontally as b_2.Horizontal
        @JvmField val o = End as b_2.Horizontal
    }
}

/** BiasAlignment: -1 is start or top, 0 the centre, 1 end or bottom. */
data class b_2(val horizontalBias: Float, val verticalBias: Float) : Alignment {
    data class Horizontal(val bias: Float) : Alignment.Horizontal
    data class Vertical(val bias: Float) : Alignment.Vertical
}

typealias BiasAlignment = b_2
