package app.favourites.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// After five seconds, a row that is not being dragged and not fully revealed is moved back to zero.
fun autoCloseEffect(
    revealWidth: Dp,
    isDragging: MutableState<Boolean>,
    offset: MutableState<Dp>
): suspend CoroutineScope.() -> Unit = {
    delay(5000L)
    if (!isDragging.value) {
        // Offsets are negative when revealed, so a row at exactly -revealWidth or beyond stays
        // open.
        if (offset.value > -revealWidth) {
            setOffset(0.dp, offset)
        }
    }
}
