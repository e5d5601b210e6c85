package payment3

import app.booking.AppLogger
import app.booking.logTag
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentDataRequest
import googlepay.GooglePayJson
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import android.app.Activity as PaymentActivityContext

class CreatePaymentDataRequestLambda(
    private val dataSource: GooglePayDataSource,
    private val currencyCode: String,
    private val activity: PaymentActivityContext,
    private val tokenizationSpec: JSONObject,
    private val amount: Double?
) : suspend (CoroutineScope) -> Unit? {

    /**
     * Returns null without sending a request when no payments client is available; Unit once the
     * request has been handed off.
     */
    override suspend operator fun invoke(scope: CoroutineScope): Unit? {
        val paymentsClient = dataSource.createPaymentsClient() ?: return null
        // Country code string resource
        val countryCode: String = activity.getString(2131952309)
        // Use the given amount, or a default value.
        val priceCents: String = if (amount != null && amount > 0) amount.toString() else "1.00"
        val params = JSONObject()
        params.put("totalPrice", priceCents)
        // ESTIMATED allows the final charge to differ from this price.
        params.put("totalPriceStatus", "ESTIMATED")
        params.put("currencyCode", currencyCode)
        params.put("countryCode", countryCode)

        // Include the phone number on the supplied billing address
        val billingParams = JSONObject()
        billingParams.put("format", "FULL")
        // Request the user's phone number be included when provided
        billingParams.put("phoneNumberRequired", true)

        // Create the payment data request object.
        val request = JSONObject()
        // Version 2.0 of the Google Pay request JSON, the same version used in the ready-to-pay
        // check.
        request.put("apiVersion", 2)
        request.put("apiVersionMinor", 0)
        request.put("transactionInfo", params)
        request.put("emailRequired", true)
        request.put(
            "allowedPaymentMethods",
            GooglePayJson.allowedPaymentMethods(true, billingParams, tokenizationSpec)
        )

        AppLogger.debug(
            dataSource.logTag(),
            "Google Pay Payment Data Request: $request"
        )

        // Load the payment data and let the activity receive the result
        val future = PaymentDataRequest.fromJson(request.toString())
        val task: Task<PaymentData> = paymentsClient.loadPaymentData(future)
        // The result comes back to the activity with request code 555, so whatever handles it must
        // check that code.
        AutoResolveHelper.resolveTask(task, activity, 555)
        return Unit
    }
}
