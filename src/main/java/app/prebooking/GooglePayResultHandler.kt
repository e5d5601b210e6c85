/*
 * Sends the injected Google Pay token to the payment-method use case, with one callback calling
 * onPaymentErrorActionReceived and another forwarding its argument to onViewModelActionReceived.
 */
package app.prebooking

import javax.inject.Inject

class GooglePayResultHandler @Inject constructor(
    private val viewModel: EditPrebookingViewModel,
    private val googlePayToken: String
) {

    suspend operator fun invoke() {
        viewModel.updatePaymentMethodUseCase.createGooglePayPaymentMethod(
            googlePayToken,
            { viewModel.onPaymentErrorActionReceived() },
            { viewModel.onViewModelActionReceived(it) }
        )
    }
}
