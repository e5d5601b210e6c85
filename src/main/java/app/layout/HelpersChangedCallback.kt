package app.layout

import androidx.compose.runtime.MutableState

/**
 * Called when a constraint layout's helpers change: it flips the remeasure state and marks the
 * constraint set dirty, so the next measure rebuilds the constraints. Kind 1 is the one the
 * screens make.
 */
class HelpersChangedCallback(
    private val kind: Int,
    private val remeasureState: MutableState<Boolean>,
    private val constraintSet: m1.m_2,
) : () -> Unit {
    override fun invoke() {
        remeasureState.value = !remeasureState.value
        constraintSet.l = true
    }
}
