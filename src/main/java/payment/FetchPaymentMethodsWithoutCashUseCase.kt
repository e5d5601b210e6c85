package payment

import app.configuration.ConfigurationRepository
import app.parcel.CashMethod
import app.parcel.PaymentMethod2
import app.result.Result
import payment2.ListWithSelection

class FetchPaymentMethodsWithoutCashUseCase(private val paymentMethodsUseCase: FetchPaymentMethodsUseCaseImpl,
                                            private val flagSource: ConfigurationRepository) : PaymentMethodsFetcher {
    // Both flags are always read; cash is kept when either of them is set
    override suspend fun fetchPaymentMethods(): Result<ListWithSelection<PaymentMethod2>> = flagSource.let {
        // The non-short-circuit or means both flags are always read, and cash is kept when either
        // one is true.
        it.isCashOnly() or it.isCashEnabled()
    }
            .let { canBookWithCash ->
                paymentMethodsUseCase
                        .fetchPaymentMethods()
                        .let {
                            // An error from the wrapped fetcher is passed through unchanged,
                            // without being wrapped again.
                            when (it) {
                                is Result.SuccessResult -> it.data
                                is Result.ErrorResult -> return it
                            }
                        }
                        .run {
                            // Without cash, cash leaves the items and a cash selection is dropped
                            // with it, so nothing is selected that is not listed.
                            when (canBookWithCash) {
                                true -> this
                                else -> this.copy(selection = selection.takeIf { it !is CashMethod }, items = items.filter { it !is CashMethod })
                            }
                        }
                        .asSuccess()
            }
}
