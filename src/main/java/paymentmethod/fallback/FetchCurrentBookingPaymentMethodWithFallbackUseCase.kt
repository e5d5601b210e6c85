/*
 * Returns the current booking's payment method when one is found. On any error result it calls the
 * injected fallback fetcher and returns that result unchanged, whether success or error.
 */
package paymentmethod.fallback

class FetchCurrentBookingPaymentMethodWithFallbackUseCase(
    val bookingUseCase: FetchCurrentBookingPaymentMethodUseCase,
    val fallbackSource: PaymentMethodFetcher
): PaymentMethodFetcher {

    override suspend fun fetchPaymentMethod(): app.result.Result<app.parcel.PaymentMethod2> {
        return when(val result = bookingUseCase.fetchPaymentMethod()) {
            is app.result.Result.SuccessResult -> result
            is app.result.Result.ErrorResult -> {
                fallbackSource.fetchPaymentMethod()
            }
        }
    }
}
