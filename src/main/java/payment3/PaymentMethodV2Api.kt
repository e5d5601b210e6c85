/*
 * Retrofit call that reads the v2 "methods/me" list, passing the provider name as the
 * paymentProviderName query parameter.
 */
package payment3

import com.belronex.core.data.model.payment.PaymentMethodV2
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface PaymentMethodV2Api {
    @GET(value = "v2/payment/methods/me")
    suspend fun getPaymentMethods(
        @Query("paymentProviderName") providerName: String
    ): Response<List<PaymentMethodV2>?>
}
