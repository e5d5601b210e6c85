/*
 * Builds the payment method list from the repository and takes the selection from the fallback
 * provider. When the configuration reports cash only, that result is replaced by a new cash
 * method, which is selected, followed by only the business-account methods. A failed normal fetch
 * then still yields cash alone.
 */
package payment

import app.configuration.ConfigurationRepository
import app.parcel.CashMethod
import app.parcel.PaymentMethod2
import app.parcel.isBusinessAccount
import app.result.Result
import error.AppError
import paymentmethod.fallback.FetchPaymentMethodWithFallbackUseCaseImpl
import payment2.ListWithSelection
import payment4.PaymentRepository

class FetchPaymentMethodsUseCaseImpl(private val methodsSource: PaymentRepository,
                                     private val cashProvider: FetchPaymentMethodWithFallbackUseCaseImpl,
                                     private val flagSource: ConfigurationRepository
) : PaymentMethodsFetcher {
    override suspend fun fetchPaymentMethods(): Result<ListWithSelection<PaymentMethod2>> = methodsSource.fetchPaymentMethods().let {
        when (it) {
            is Result.SuccessResult -> it.data.computeResult()
            is Result.ErrorResult -> Result.ErrorResult(AppError("Unable to fetch payment methods"))
        }
    }.let { resultWithNormalPaymentMethods ->
        if (flagSource.isCashOnly()) {
            // The same cash instance is both the selection and the first item, so the selection is
            // always in the list.
            val cashMethod = CashMethod()
            mutableListOf<PaymentMethod2>(cashMethod).apply {
                resultWithNormalPaymentMethods.ifSuccess { this.addAll(it.items.filter { item -> item.isBusinessAccount() }) }
            }.let {
                Result.SuccessResult(ListWithSelection(cashMethod, it))
            }
        } else {
            // Without the cash-only flag, the normal result passes through unchanged, an error
            // included.
            resultWithNormalPaymentMethods
        }
    }

    private suspend fun List<PaymentMethod2>.computeResult() = cashProvider.fetchPaymentMethod().let { paymentMethodWithFallback ->
        Result.SuccessResult(ListWithSelection(paymentMethodWithFallback.getOrNull(), this))
    }
}

/** The payment methods use case under the name the graph and its callers give it. */
typealias PaymentMethodsUseCaseImpl = FetchPaymentMethodsUseCaseImpl
