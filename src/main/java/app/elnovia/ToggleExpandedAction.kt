/*
 * Flips the boolean in expandedState and then sets the constraint set's l field to true, on every
 * invocation.
 */
package app.elnovia

import androidx.compose.runtime.MutableState
import kotlin.jvm.functions.Function0
import kotlin.Unit

class ToggleExpandedAction(
    val expandedState: MutableState<Boolean>,
    val constraintSet: m1.m_2,
) : Function0<Unit> {
    override fun invoke() {
        expandedState.value = !expandedState.value
        constraintSet.l = true
    }
}
