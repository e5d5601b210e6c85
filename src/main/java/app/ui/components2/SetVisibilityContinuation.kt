package app.ui.components2

import androidx.compose.animation.core.MutableTransitionState
import kotlinx.coroutines.CoroutineScope

// Block launched to move the transition state to the requested visibility.
internal fun setVisibilityContinuation(
    state: MutableTransitionState<Boolean>,
    visible: Boolean
): suspend CoroutineScope.() -> Unit = {
    state.targetState = visible
}
