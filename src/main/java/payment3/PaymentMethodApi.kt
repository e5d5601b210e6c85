/*
 * Retrofit declarations for creating and deleting a payment method and for confirming a booking's
 * payment. The delete and confirm calls return no body, so only the Response status matters.
 */
package payment3

import com.belronex.core.data.model.payment.PaymentMethodRequestBody
import com.belronex.core.data.model.payment.PaymentMethodSetupResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface PaymentMethodApi {
    @POST(value = "v1/payment/methods")
    suspend fun createPaymentMethod(
        @Body body: PaymentMethodRequestBody
    ): Response<PaymentMethodSetupResponse?>

    @HTTP(method = "DELETE", path = "v1/payment/methods/{paymentMethodId}", hasBody = true)
    suspend fun deletePaymentMethod(
        @Path("paymentMethodId")
        paymentMethodId: String,
        @Body body: PaymentMethodRequestBody
    ): Response<Void?>

    @POST(value = "v1/bookings/{bookingId}/confirm-payment")
    suspend fun confirmPayment(
        @Path("bookingId")
        bookingId: String,
        @Query("lang")
        lang: String
    ): Response<Void?>
}
