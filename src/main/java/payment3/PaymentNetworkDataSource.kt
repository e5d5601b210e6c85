/*
 * Turns ApiClient responses from the two payment APIs into app Result or Outcome values. Each
 * method runs its service call through execute. NetworkResult.Success maps to a success,
 * NetworkResult.Error to an error converted by toAppError, and any other variant to an AppError
 * with a fixed message. Calls whose response carries data also treat a null body as an error.
 */
package payment3

import app.booking.AppLogger
import app.booking.simpleNameOf
import app.result.Outcome
import app.result.Result
import app.result.Result.ErrorResult
import app.result.Result.SuccessResult
import com.belronex.core.data.model.payment.PaymentMethodRequestBody
import com.belronex.core.data.model.payment.PaymentMethodSetupResponse
import com.belronex.core.data.model.payment.PaymentMethodV2
import error.AppError
import app.network.toAppError as toError
import app.core.ApiClient
import app.core.NetworkResult

class PaymentNetworkDataSource(
    private val api: ApiClient<PaymentMethodApi>,
    private val apiV2: ApiClient<PaymentMethodV2Api>
) {
    /**
     * A Success whose data is null still becomes an ErrorResult with the "unexpected null response
     * body" message rather than a success.
     */
    suspend fun setupPaymentMethod(body: PaymentMethodRequestBody): Result<PaymentMethodSetupResponse> = when (val result = api.execute { api.service.createPaymentMethod(body) }) {
        is NetworkResult.Success -> {
            val data = result.data
            if (data != null) {
                SuccessResult(data)
            } else {
                ErrorResult(AppError("network error - unexpected null response body"))
            }
        }
        is NetworkResult.Error -> ErrorResult(result.error.toError())
        else -> ErrorResult(AppError("network error"))
    }

    /**
     * Success ignores any response body and reports Outcome.Empty.
     */
    suspend fun deletePaymentMethod(
        paymentMethodId: String,
        body: PaymentMethodRequestBody
    ): Outcome = when (val result = api.execute { api.service.deletePaymentMethod(paymentMethodId, body) }) {
        is NetworkResult.Success -> Outcome.Empty
        is NetworkResult.Error -> Outcome.Failure(result.error.toError())
        else -> Outcome.Failure(AppError("network error - unable to delete payment method"))
    }

    suspend fun getPaymentMethods(paymentProviderName: String): Result<List<PaymentMethodV2>> = when (val result = apiV2.execute { apiV2.service.getPaymentMethods(paymentProviderName) }) {
        is NetworkResult.Success -> {
            val data = result.data
            if (data != null) {
                SuccessResult(data)
            } else {
                ErrorResult(AppError("network error - unexpected null response body"))
            }
        }
        is NetworkResult.Error -> ErrorResult(result.error.toError())
        else -> ErrorResult(AppError("network error - unable to confirm payment method"))
    }

    /**
     * The endpoint returns no body, so success carries null. Both outcomes are logged, and the
     * success log is sent with remote = true.
     */
    suspend fun confirmPayment(
        bookingId: String,
        lang: String
    ): Result<Unit?> = when (val result = api.execute { api.service.confirmPayment(bookingId, lang) }) {
        is NetworkResult.Success -> {
            AppLogger.debug(simpleNameOf(), "Payment confirmed", remote = true)
            SuccessResult(null)
        }
        is NetworkResult.Error -> {
            // Logs the raw network error before it is converted.
            AppLogger.error(simpleNameOf(), "Failed to confirm payment. ${result.error}")
            ErrorResult(result.error.toError())
        }
        else -> ErrorResult(AppError("network error - unable to confirm payment"))
    }
}
