/*
 * Returns the selected-id fetcher's result when it succeeds. On failure it falls back to a
 * CashMethod if configuration enables cash, and otherwise to an error result carrying no error.
 */
package paymentmethod.fallback

import app.configuration.ConfigurationRepository
import app.parcel.CashMethod

class FetchCashSupportedPaymentMethodWithFallbackUseCase(
    val primarySource: FetchCurrentPaymentMethodForSelectedIdUseCase,
    val configurationRepository: ConfigurationRepository
): PaymentMethodFetcher {

    override suspend fun fetchPaymentMethod(): app.result.Result<app.parcel.PaymentMethod2> {
        val response = primarySource.fetchPaymentMethod()
        if(response is app.result.Result.SuccessResult){
            return response
        }

        // The primary source's error is dropped in both branches.
        return if(configurationRepository.isCashEnabled()){
            app.result.Result.SuccessResult(CashMethod())
        } else{
            app.result.Result.ErrorResult(null)
        }
    }
}

/** The selected payment method, or cash where cash is enabled. */
typealias CashFallbackSource = FetchCashSupportedPaymentMethodWithFallbackUseCase
