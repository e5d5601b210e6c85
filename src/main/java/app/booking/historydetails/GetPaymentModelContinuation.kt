/*
 * Fetches a payment model by calling getPaymentModel with a null booking.
 */
package app.booking.historydetails

internal class GetPaymentModelContinuation(
    private val viewModel: HistoryDetailsViewModel
) {
    suspend fun invokeSuspend(): Any? = viewModel.getPaymentModel(null)
}
