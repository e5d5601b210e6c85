package paymentmethod.fallback

/**
 * Implementations report failure as ErrorResult instead of throwing, so callers can chain
 * fallbacks.
 */
interface PaymentMethodFetcher {

    suspend fun fetchPaymentMethod(): app.result.Result<app.parcel.PaymentMethod2>
}

/** The fetcher contract under the name the fallback use cases give it. */
typealias FetchPaymentMethodUseCase = PaymentMethodFetcher

/** The fetcher contract under the name the graph's modules give the payment method fallback. */
typealias PaymentMethodFallback = PaymentMethodFetcher
