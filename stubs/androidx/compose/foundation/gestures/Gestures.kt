/*
 * Stand-in for Jetpack Compose's gestures (androidx.compose.foundation.gestures): pointer input
 * arrives only as a test's played drag (PlayedDrag), which the horizontal drag detector hands on
 * move by move; the other detectors wait for nothing and flings do nothing.
 */
@file:Suppress("unused")

package androidx.compose.foundation.gestures

import androidx.compose.ui.input.pointer.PointerInputScope

enum class Orientation { Vertical, Horizontal }

interface ScrollScope {
    fun scrollBy(pixels: Float): Float
}

interface FlingBehavior {
    suspend fun ScrollScope.performFling(initialVelocity: Float): Float
}

object ScrollableDefaults {
    fun flingBehavior(): FlingBehavior = object : FlingBehavior {
        override suspend fun ScrollScope.performFling(initialVelocity: Float): Float = 0f
    }
}

suspend fun PointerInputScope.detectDragGestures(
    onDragStart: (androidx.compose.ui.geometry.Offset) -> Unit = {},
    onDragEnd: () -> Unit = {},
    onDragCancel: () -> Unit = {},
    onDrag: (change: androidx.compose.ui.input.pointer.PointerInputChange, dragAmount: androidx.compose.ui.geometry.Offset) -> Unit
) {}

suspend fun PointerInputScope.detectHorizontalDragGestures(
    onDragStart: (androidx.compose.ui.geometry.Offset) -> Unit = {},
    onDragEnd: () -> Unit = {},
    onDragCancel: () -> Unit = {},
    onHorizontalDrag: (change: androidx.compose.ui.input.pointer.PointerInputChange, dragAmount: Float) -> Unit
) {
    val drag = this as? androidx.compose.ui.input.pointer.PlayedDrag ?: return
    var at = 0f
    onDragStart(androidx.compose.ui.geometry.Offset(at, 0f))
    for (move in drag.horizontalMoves) {
        at += move
        val change = androidx.compose.ui.input.pointer.PointerInputChange(0, androidx.compose.ui.geometry.Offset(at, 0f), true)
        onHorizontalDrag(change, move)
    }
    // This returns after one played drag, whereas the library's detector keeps waiting for further
    // gestures until its coroutine is cancelled.
    onDragEnd()
}

suspend fun PointerInputScope.detectTapGestures(
    onDoubleTap: ((androidx.compose.ui.geometry.Offset) -> Unit)? = null,
    onLongPress: ((androidx.compose.ui.geometry.Offset) -> Unit)? = null,
    onPress: Any? = null,
    onTap: ((androidx.compose.ui.geometry.Offset) -> Unit)? = null
) {}
