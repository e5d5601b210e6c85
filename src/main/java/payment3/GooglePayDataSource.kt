/*
 * Builds a Google Pay PaymentsClient for whichever activity is current, asks it whether Google Pay
 * can be used, and turns the answer into a payment-method Result. getPaymentMethod relies on
 * isReadyToPay, which relies on createPaymentsClient. A missing activity or a failed client
 * creation therefore ends as false readiness and an ErrorResult. CreatePaymentDataRequestLambda
 * also calls createPaymentsClient and stops early when it returns null.
 */
package payment3

import activitytracking.ActivityContextHolder
import app.booking.AppLogger
import app.booking.logTag
import app.result.Result
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants
import com.belronex.core.data.model.booking.network.BookingPaymentType
import com.belronex.core.data.model.payment.PaymentMethod
import error.AppError
import googlepay.GooglePayJson
import org.json.JSONArray
import org.json.JSONObject
import taskutil.ResumeOnCompleteListener
import java.util.ConcurrentModificationException
import kotlin.coroutines.suspendCoroutine

/**
 * Datasource for obtaining Google Pay payment methods.
 */
class GooglePayDataSource(
    val contextProvider: ActivityContextHolder,
    private val isProduction: Boolean
) {

    /**
     * Obtain the Google Pay payment method, if Google Pay is ready to pay.
     */


    suspend fun getPaymentMethod(): Result<PaymentMethod> =
        if (isReadyToPay()) {
            Result.SuccessResult(
                PaymentMethod(
                    paymentType = BookingPaymentType.googlePay
                )
            )
        } else {
            Result.ErrorResult(
                AppError("Google pay not enabled")
            )
        }


    /**
     * Creates an instance of [PaymentsClient] for the current activity, using
     * the production or test environment.
     */
    fun createPaymentsClient(): PaymentsClient? {
        // isProduction selects the live wallet environment; otherwise the test environment is
        // used.
        val environment: Int = if (isProduction) WalletConstants.ENVIRONMENT_PRODUCTION else WalletConstants.ENVIRONMENT_TEST
        // With no current activity no client can be built, so the result is null.
        val context = contextProvider.getCurrentActivity()
        val paymentsClient = if (context != null) {
            // Both caught exception types are logged with their throwable and mapped to null, so
            // callers see the same null as when no activity exists.
            try {
                val walletOptions = Wallet.WalletOptions.Builder()
                    .setEnvironment(environment)
                    .build()
                Wallet.getPaymentsClient(context, walletOptions)
            } catch (e: IllegalArgumentException) {
                AppLogger.error(logTag(), "Error getting Payments Client", e)
                null
            } catch (e: ConcurrentModificationException) {
                AppLogger.error(logTag(), "Error getting Payments Client", e)
                null
            }
        } else null

        // Any null outcome is logged once more without a throwable, and let then yields null as
        // the return value.
        return paymentsClient ?: AppLogger.error(logTag(), "Error getting Payments Client").let { null }
    }


    /**
     * Get whether the user is ready to pay with Google pay.
     */
    suspend fun isReadyToPay(): Boolean {
        val paymentsClient: PaymentsClient = createPaymentsClient() ?: return false
        val isReadyToPayJson = JSONObject()
        isReadyToPayJson.put("apiVersion", 2)
        isReadyToPayJson.put("apiVersionMinor", 0)
        val allowedPaymentMethods: JSONArray = GooglePayJson.allowedPaymentMethods(null, null, null)
        isReadyToPayJson.put("allowedPaymentMethods", allowedPaymentMethods)
        // false asks only whether the Google Pay API is usable, not whether the user already has a
        // saved card.
        isReadyToPayJson.put("existingPaymentMethodRequired", false)

        val request = IsReadyToPayRequest.fromJson(isReadyToPayJson.toString())

        // Suspends until the isReadyToPay Task completes. The listener is given the continuation
        // and supplies the Boolean result.
        return suspendCoroutine { continuation ->
            paymentsClient.isReadyToPay(request)
                .addOnCompleteListener(ResumeOnCompleteListener(continuation))
        }
    }
}

/** The Google Pay data source under the name the payment flow gives it. */
typealias PaymentDataSource = GooglePayDataSource
