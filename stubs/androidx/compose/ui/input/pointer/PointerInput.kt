/*
 * Stand-in for Jetpack Compose's pointer input (androidx.compose.ui.input.pointer): no pointer
 * events arrive here, so the input block is kept and never run.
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

fun Modifier.pointerInput(key1: Any?, block: suspend PointerInputScope.() -> Unit): Modifier = this
fun Modifier.pointerInput(key1: Any?, key2: Any?, block: suspend PointerInputScope.() -> Unit): Modifier = this
fun Modifier.pointerInput(vararg keys: Any?, block: suspend PointerInputScope.() -> Unit): Modifier = this

interface PointerIcon {
    companion object {
        val Default: PointerIcon = object : PointerIcon {}
        val Hand: PointerIcon = object : PointerIcon {}
        val Text: PointerIcon = object : PointerIcon {}
    }
}

fun Modifier.pointerHoverIcon(icon: PointerIcon, overrideDescendants: Boolean = false): Modifier = this
