package app.ui.components2

import androidx.compose.material3.DismissValue
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * Effect of `SwipeToDelete`: reports whether the item left its default position, then resets the dismiss state.
 */
internal fun SwipeToDeleteEffect(
    onDelete: (Boolean) -> Unit,
    dismissState: MutableState<R.H0_2>
): suspend CoroutineScope.() -> Unit = {
    onDelete(dismissState.value.c.value != DismissValue.Default)
    dismissState.value = R.H0_2(0)
}
