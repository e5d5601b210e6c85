package app.channelsettings

import androidx.compose.runtime.MutableState

/**
 * field must match kind, a function for 0 and a MutableState otherwise, or the cast throws
 * ClassCastException.
 */
class DispatchClickLambda(
    private val field: Any,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        // Kind 0 runs the wrapped callback; any other kind clears the wrapped state
        when (kind) {
            0 -> {
                (field as () -> Unit).invoke()
            }

            else -> {
                (field as MutableState<Any?>).value = null
            }
        }
    }
}
