/*
 * Decides whether Google Pay can be offered and starts a payment request on the main thread.
 * checkEligibility needs both the configuration flag and the data source's readiness check.
 * confirm uses that check to return a one-element list holding a new GooglePayMethod or null.
 * confirmPayment hands the object from g_2 for the application, the amount and the current
 * activity to CreatePaymentDataRequestLambda.
 */
package payment3

import Th.g_2
import Th.y_2
import app.configuration.ConfigurationRepository
import app.parcel.GooglePayMethod
import app.result.Result
import app.result.Result.ErrorResult
import app.result.Result.SuccessResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PaymentFlow(
    private val repository: ConfigurationRepository,
    private val dataSource: PaymentDataSource,
    private val session: PaymentDependencies,
) {
    suspend fun confirm(): Result<List<GooglePayMethod?>> {
        var wallet: GooglePayMethod? = null
        // An ineligible user or a failed getPaymentMethod still yields a success, listOf(null).
        if (checkEligibility()) {
            when (dataSource.getPaymentMethod()) {
                is SuccessResult -> wallet = GooglePayMethod()
                is ErrorResult -> {}
            }
        }
        return SuccessResult(
            data = listOf(wallet)
        )
    }

    suspend fun confirmPayment(
         price: Double?,
         lastFourDigits: String?
    ) {
        g_2(session.tracker.getApplication()).a().apply {
            // The currencyCode argument is lastFourDigits when present, otherwise the repository
            // currency code, and an empty string if both are null.
            val maskedPan = lastFourDigits ?: repository.getCurrencyCode()
            // Without a current activity no request is created.
            dataSource.contextProvider.getCurrentActivity()?.let {
                withContext(Dispatchers.Main) {
                    CreatePaymentDataRequestLambda(
                        dataSource = dataSource,
                        currencyCode = maskedPan ?: "",
                        activity = it,
                        tokenizationSpec = this@apply,
                        amount = price,
                    ).invoke(this)
                }
            }
        }
    }

    suspend fun checkEligibility(): Boolean {
        if (!repository.isGooglePayEnabled()) return false
        return dataSource.isReadyToPay()
    }

    companion object {
        init {
            // Touches y_2 so that it is initialized together with this class
            y_2.f
        }
    }
}
