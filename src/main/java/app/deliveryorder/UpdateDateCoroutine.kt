/*
 * Fetches the pickup time from the wallet use case and passes it to updateDates. When the lookup
 * gives an error result, updateDates receives null instead.
 */
package app.deliveryorder

import app.result.Result
import java.time.ZonedDateTime

class UpdateDateCoroutine(
    private val viewModel: DeliveryOrderViewModel,
) {
    suspend fun invokeSuspend() {
        when (val result = viewModel.walletUseCase.getPickupTime()) {
            is Result.SuccessResult -> viewModel.updateDates(result.data as ZonedDateTime)
            is Result.ErrorResult -> viewModel.updateDates(null)
        }
    }
}
