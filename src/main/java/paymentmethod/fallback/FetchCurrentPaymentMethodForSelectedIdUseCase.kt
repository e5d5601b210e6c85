/*
 * Picks a payment method from the repository's list using the stored selected id. The list is
 * fetched first, and a failure there is returned as is. When a selected id is read, only a method
 * with that id that can also be used for bookings succeeds. When no id can be read, it uses a
 * Google Pay method if the cash support checker's eligibility check passes, and otherwise the
 * list's first entry.
 */
package paymentmethod.fallback

import app.payment.SelectedPaymentMethodStore
import app.work.CashSupportChecker
import payment4.PaymentRepository

class FetchCurrentPaymentMethodForSelectedIdUseCase(
    val paymentMethodRepository: SelectedPaymentMethodStore,
    val cashSupportChecker: CashSupportChecker,
    val bookingSource: PaymentRepository
): PaymentMethodFetcher {

    override suspend fun fetchPaymentMethod(): app.result.Result<app.parcel.PaymentMethod2> {
        val paymentMethodsResult: app.result.Result<List<app.parcel.PaymentMethod2>> = bookingSource.fetchPaymentMethods()
        val paymentMethods: List<app.parcel.PaymentMethod2> = when (paymentMethodsResult) {
            is app.result.Result.SuccessResult -> paymentMethodsResult.data
            is app.result.Result.ErrorResult -> return paymentMethodsResult
        }

        val idResult = paymentMethodRepository.getSelectedPaymentMethodId()
        return when (idResult) {
            is app.result.Result.SuccessResult -> {
                val id = idResult.data
                // Matching the id is not enough. For example, if the selected method is in the
                // list but canUseForBooking is false, the error below is returned.
                val method = paymentMethods.firstOrNull { it.id == id && it.canUseForBooking }
                if (method != null) {
                    app.result.Result.SuccessResult(method)
                } else {
                    app.result.Result.ErrorResult(error.AppError("No payment method found with selected id"))
                }
            }
            is app.result.Result.ErrorResult -> {
                // An empty list ends here with an error, before the eligibility check runs.
                val default = paymentMethods.firstOrNull()
                    ?: return app.result.Result.ErrorResult(error.AppError("No default payment method found to fallback on."))
                val hasCashSupport = cashSupportChecker.paymentFlow.checkEligibility()
                val fallbackMethod = if (hasCashSupport) {
                    app.parcel.GooglePayMethod()
                } else {
                    default
                }
                app.result.Result.SuccessResult(fallbackMethod)
            }
        }
    }
}
