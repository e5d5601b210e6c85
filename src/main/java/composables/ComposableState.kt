package composables

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A Boolean published to its collectors through [valueFlow], marked [initialized] once it is first
 * set (app.bindings.SwitchableFlagFunctionRef sets it).
 */
class ComposableState {
    var initialized = false
    val valueFlow = MutableStateFlow(false)
}
