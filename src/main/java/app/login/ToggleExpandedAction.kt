/*
 * Click action that flips expandedState and then sets the constraint set's l to true.
 */
package app.login

import androidx.compose.runtime.MutableState
import m1.m_2

internal class ToggleExpandedAction(
    private val expandedState: MutableState<Boolean>,
    private val constraintSet: m_2
) : () -> Unit {
    override fun invoke() {
        expandedState.value = !expandedState.value
        constraintSet.l = true
    }
}
