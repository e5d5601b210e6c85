/*
 * Turns a Google Pay payment data JSON string into a Stripe payment method and returns its id. The
 * string is parsed by PaymentData, serialized again and handed to Stripe's Google Pay parameter
 * builder, where a JSON failure becomes an error result. The callback-based Stripe call is bridged
 * to a suspend function, and a success without an id is also an error.
 */
package app.payment.createstripe

import app.parcel.GooglePayMethod
import app.result.Result
import com.google.android.gms.wallet.PaymentData
import com.stripe.android.model.PaymentMethod
import com.stripe.android.model.PaymentMethodCreateParams
import error.AppError
import kotlin.coroutines.suspendCoroutine
import org.json.JSONException
import org.json.JSONObject
import payment3.NativePaymentClient
import payment3.PaymentResultCallback

/**
 * Creates a Stripe payment method from Google Pay payment data.
 */
class CreateStripeNativePaymentMethodUseCase(
    private val client: NativePaymentClient,
) {

    suspend operator fun invoke(googlePayData: String): Result<GooglePayMethod> {
        val paymentData = PaymentData.fromJson(googlePayData)
        val paymentDataJson = paymentData.toJson()

        // Only JSONException is caught; any other exception from parsing reaches the caller.
        val params = try {
            PaymentMethodCreateParams.createFromGooglePay(JSONObject(paymentDataJson))
        } catch (e: JSONException) {
            null
        }

        return if (params == null) {
            Result.Error(AppError("Could not get JSONObject from payment data"))
        } else {
            createStripePaymentMethod(params)
        }
    }

    private suspend fun createStripePaymentMethod(params: PaymentMethodCreateParams): Result<GooglePayMethod> {
        // suspendCoroutine waits until PaymentResultCallback resumes the continuation; without a
        // resume the coroutine stays suspended, and a second resume throws.
        val result = suspendCoroutine<Result<PaymentMethod>> { continuation ->
            client.stripe.createPaymentMethod(params, callback = PaymentResultCallback(continuation))
        }

        // Only the id of the created Stripe payment method is kept
        return when (result) {
            is Result.Success -> {
                val id = result.data.id
                if (id != null) {
                    Result.Success(GooglePayMethod(id))
                } else {
                    Result.Error(AppError("Missing id on created payment method"))
                }
            }
            is Result.Error -> result
        }
    }
}
