package paymentmethod.fallback

import app.configuration.ConfigurationRepository
import app.parcel.CashMethod
import app.parcel.PaymentMethod2
import app.payment.SelectedPaymentMethodStore
import app.result.Result
import app.result.Result.ErrorResult
import app.result.Result.SuccessResult

/**
 * Resolves the payment method to show, falling back to cash whenever no method can be resolved.
 */
class FetchCurrentPaymentMethodWithFallbackUseCase(
    private val paymentRepository: ConfigurationRepository,
    private val paymentMethodSource: SelectedPaymentMethodStore,
    private val cashFallback: CashFallbackSource
) : FetchPaymentMethodUseCase {

    override suspend fun fetchPaymentMethod(): Result<PaymentMethod2> {
        if (!paymentRepository.isCreditCardEnabled()) {
            return fetchFallbackPaymentMethod()
        }

        return when (val result = paymentMethodSource.getSelectedPaymentMethodId()) {
            is SuccessResult -> {
                val paymentMethodId = result.data
                // Only the "cash" id is answered locally; any other stored id, or a failed lookup,
                // goes to the cash fallback source.
                if (paymentMethodId == "cash") {
                    return SuccessResult(CashMethod())
                }
                fetchFallbackPaymentMethod()
            }
            is ErrorResult -> fetchFallbackPaymentMethod()
        }
    }

    /**
     * Never returns an error: a failed fallback fetch still yields CashMethod().
     */
    private suspend fun fetchFallbackPaymentMethod(): Result<PaymentMethod2> {
        return when (val result = cashFallback.fetchPaymentMethod()) {
            is SuccessResult -> result
            is ErrorResult -> SuccessResult(CashMethod())
        }
    }

}

/** The selected-or-default payment method with a cash fallback, as the payment list reads it. */
typealias FetchPaymentMethodWithFallbackUseCaseImpl = FetchCurrentPaymentMethodWithFallbackUseCase
