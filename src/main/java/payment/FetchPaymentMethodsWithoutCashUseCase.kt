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
                            // Only the items are filtered, so a cash selection can stay even after
                            // cash has been removed from the items.
                            when (canBookWithCash) {
                                true -> this
                                else -> this.copy(items = items.filter { it !is CashMethod })
                            }
                        }
                        .asSuccess()
            }
}
