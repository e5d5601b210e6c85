/*
 * Stand-in for Jetpack Compose's pointer input (androidx.compose.ui.input.pointer): no pointer
 * events arrive from a screen; the node keeps the input block ([ShownPointerInput]), and a test's
 * drag ([androidx.compose.ui.node.LayoutNode.performHorizontalDrag]) runs it on a [PlayedDrag].
 */
@file:Suppress("unused")

package androidx.compose.ui.input.pointer

import androidx.compose.ui.Modifier

interface PointerInputScope : androidx.compose.ui.unit.Density

/** A pointer's change: where it is, and whether it was consumed. */
class PointerInputChange(val id: Long, val position: androidx.compose.ui.geometry.Offset, val pressed: Boolean) {
    var isConsumed: Boolean = false
        private set

    fun consume() {
        isConsumed = true
    }
}

/** The input block a node keeps. */
class ShownPointerInput(val block: suspend PointerInputScope.() -> Unit) : Modifier.Element

/** A played drag: the horizontal moves, in pixels, that the gesture detectors hand on in turn. */
class PlayedDrag(val horizontalMoves: List<Float>, override val density: Float, override val fontScale: Float = 1f) : PointerInputScope

fun Modifier.pointerInput(key1: Any?, block: suspend PointerInputScope.() -> Unit): Modifier = then(ShownPointerInput(block))
fun Modifier.pointerInput(key1: Any?, key2: Any?, block: suspend PointerInputScope.() -> Unit): Modifier = then(ShownPointerInput(block))
fun Modifier.pointerInput(vararg keys: Any?, block: suspend PointerInputScope.() -> Unit): Modifier = then(ShownPointerInput(block))

interface PointerIcon {
    companion object {
        val Default: PointerIcon = object : PointerIcon {}
        val Hand: PointerIcon = object : PointerIcon {}
        val Text: PointerIcon = object : PointerIcon {}
    }
}

fun Modifier.pointerHoverIcon(icon: PointerIcon, overrideDescendants: Boolean = false): Modifier = this
