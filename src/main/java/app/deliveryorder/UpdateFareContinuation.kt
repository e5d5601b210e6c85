/*
 * Keeps a delivery view model and a nullable completion continuation. On resumption it stores the
 * value, sets the sign bit of label and returns whatever updateFare returns.
 */
package app.deliveryorder

import kotlin.coroutines.Continuation

class UpdateFareContinuation(
    private val viewModel: DeliveryOrderViewModel,
    private val completion: Continuation<Any?>?,
) {
    private var outerViewModel: DeliveryOrderViewModel? = null
    private var result: Any? = null
    private var label = 0

    private suspend fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return viewModel.updateFare()
    }
}
