/*
 * A remembered no-argument callback whose kind is fixed at construction; state and target are cast
 * on every call to suit that kind.
 */
package app.booking.compose

import androidx.compose.runtime.MutableState
import app.message.MessageItem
import m1.m_2 as ConstraintMeasurer

/**
 * Toggles a boolean state (kind 0) or passes an item to a callback.
 */
class ToggleAction(val kind: Int, val state: Any, val target: Any?): () -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> {
                val state = state as MutableState<Boolean>
                // Negating guarantees a different value, so even a structural-equality state
                // records a change and invalidates its readers.
                state.value = !state.value
                (target as ConstraintMeasurer).l = true
            }
            else -> {
                (state as (MessageItem) -> Unit).invoke(target as MessageItem)
            }
        }
    }
}
