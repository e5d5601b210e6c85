/*
 * Decides whether to show a prompt about business payment, and records whether it has been shown.
 * shouldShow returns an error result when payment methods can't be fetched, when the user lacks
 * either a business or a personal method, or when the current booking can't be loaded. Otherwise
 * it returns false once the stored flag is true, and true only when the booking's own payment
 * method is a business account. process writes the flag, so after process(true) later calls return
 * false.
 */
package app.booking.paymentprompt

import app.favourite.contract.FavouriteGateway
import app.parcel.isBusinessAccount
import app.parcel.isPersonalPayment
import app.result.Result
import app.usecase.ValueUseCase
import custom.fields.store.CustomFieldsStore
import error.AppError
import payment.PaymentMethodsUseCaseImpl

class ShouldShowBusinessPaymentPromptUseCase(
    private val currentBookingRepository: FavouriteGateway,
    private val paymentMethodsRepository: PaymentMethodsUseCaseImpl,
    private val preferencesRepository: CustomFieldsStore,
) : ValueUseCase<Boolean> {

    suspend fun shouldShow(): Result<Boolean> {
        // 1. Check that both business and personal payment methods are available
        val paymentMethodsResult = paymentMethodsRepository.fetchPaymentMethods()
        return if (paymentMethodsResult is Result.SuccessResult) {
            val paymentMethods = paymentMethodsResult.data.items
            val isBusiness = paymentMethods.any { it.isBusinessAccount() }
            val isPersonal = paymentMethods.any { it.isPersonalPayment() }
            if (!isBusiness || !isPersonal) {
                // A user without both kinds of method gets an error result here, not
                // SuccessResult(false).
                return Result.ErrorResult(AppError("Prompt not needed"))
            }

            // 2. Fetch the current booking
            val currentBookingResult = currentBookingRepository.currentState()
            if (currentBookingResult !is Result.SuccessResult) {
                return Result.ErrorResult(AppError("Error fetching current booking"))
            }

            // 3. Ensure they have not yet been shown the prompt
            val hasSeenPrompt =
                (preferencesRepository.hasCustomField("HAS_SEEN_BUSINESS_PAYMENT_SELECTED_PROMPT", null) as? Result.SuccessResult)?.data == true
            if (hasSeenPrompt) {
                return Result.SuccessResult(false)
            }

            // Prompt only when the booking's payment method is a business account
            val shouldShowPaymentPrompt =
                currentBookingResult.data.paymentMethod?.isBusinessAccount() == true
            Result.SuccessResult(shouldShowPaymentPrompt)
        } else {
            Result.ErrorResult(AppError("Error - Could not fetch payment methods"))
        }
    }

    override suspend fun process(result: Boolean) {
        // The flag takes the given value, so process(false) clears it and lets the prompt show
        // again.
        preferencesRepository.setCustomFieldEnabled("HAS_SEEN_BUSINESS_PAYMENT_SELECTED_PROMPT", null, result)
    }
}
