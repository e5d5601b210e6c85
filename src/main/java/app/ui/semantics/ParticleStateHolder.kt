/*
 * Wraps the particle state in snapshot state, so writes from gestures, layout and the frame loop
 * redraw whatever reads it.
 */
package app.ui.semantics

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class ParticleStateHolder(
    initial: DotsAndLinesState
) {
    @JvmField
    val state: MutableState<DotsAndLinesState> = mutableStateOf(initial)
    fun getState(): DotsAndLinesState = state.value
}
