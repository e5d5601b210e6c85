package paymentmethod.fallback

/**
 * Implementations report failure as ErrorResult instead of throwing, so callers can chain
 * fallbacks.
 */
interface PaymentMethodFetcher {

    suspend fun fetchPaymentMethod(): app.result.Result<app.parcel.PaymentMethod2>
}
