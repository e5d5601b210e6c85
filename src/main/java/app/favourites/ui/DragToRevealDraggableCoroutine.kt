package app.favourites.ui

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.Dp

// Pointer input of the draggable row; horizontal drags are handled by SwipeDragLambda.
fun draggableGestures(
    enabled: Boolean,
    revealWidth: Float,
    offset: MutableState<Dp>,
    isDragging: MutableState<Boolean>
): suspend PointerInputScope.() -> Unit = {
    detectHorizontalDragGestures(
        onHorizontalDrag = SwipeDragLambda(enabled, this, revealWidth, offset, isDragging)
            as (androidx.compose.ui.input.pointer.PointerInputChange, Float) -> Unit
    )
}
