package app.bindings

import app.navigation2.HomeScreen
import app.navigation2.PaymentScreen
import composables.ComposableState

/**
 * Each variant needs its own receiver type; variant 1 also needs a non-null Boolean argument.
 */
private class SwitchableFlagFunctionRef(
    private val receiver: Any,
    private val variant: Int,
) : suspend (Any?) -> Any? {
    override suspend fun invoke(p1: Any?): Any? {
        return when (variant) {
            0 -> (receiver as PaymentScreen).save()

            1 -> {
                // A null or non-Boolean argument makes this cast throw.
                val value = p1 as Boolean
                val state = receiver as ComposableState
                // Marks the state as initialized before publishing the new value
                if (!state.initialized) state.initialized = true
                // Setting the flow's value makes the new Boolean visible to collectors.
                state.valueFlow.value = value
                // Returned explicitly so this branch yields Unit like the others.
                Unit
            }

            else -> (receiver as HomeScreen).loadBanners()
        }
    }
}
