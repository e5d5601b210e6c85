/*
 * Keeps a delivery view model, a nullable completion continuation and nullable slots for a date, a
 * MessageOffset selection, an item and a DeliveryViewState. On resumption it stores the value, ORs
 * the sign bit into label, and returns updateDates called with a null date, whatever the stored
 * fields or the argument hold.
 */
package app.deliveryorder

import app.channel.group.MessageOffset
import java.time.ZonedDateTime
import kotlin.coroutines.Continuation

class UpdateDatesContinuation(
    private val viewModel: DeliveryOrderViewModel,
    private val completion: Continuation<Any?>?,
) {
    private var outerViewModel: DeliveryOrderViewModel? = null
    private var date: ZonedDateTime? = null
    private var selection: MessageOffset? = null
    private var item: Any? = null
    private var stage: DeliveryViewState? = null
    private var result: Any? = null
    private var label = 0

    private suspend fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return viewModel.updateDates(null)
    }
}
