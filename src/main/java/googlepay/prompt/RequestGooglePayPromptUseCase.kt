/*
 * Decides whether to show a Google Pay prompt and keeps a seen flag in a custom-fields store.
 * shouldShow requires shouldDisplayPrompt (a config switch, then eligibility with Google Pay not
 * active) and an unset flag; process writes the flag.
 */
package googlepay.prompt

import app.configuration.ConfigurationRepository
import app.parcel.GooglePayMethod
import app.result.Result
import payment3.PaymentFlow as ManageBookingNetworkDataSource
import custom.fields.store.CustomFieldsStore
import paymentmethod.fallback.PaymentMethodFallback
import app.usecase.ValueUseCase as ParameterizedUseCase

class RequestGooglePayPromptUseCase(
    private val preferencesRepository: CustomFieldsStore,
    private val storage: ManageBookingNetworkDataSource,
    private val eligibility: PaymentMethodFallback,
    private val configurationRepository: ConfigurationRepository,
) : ParameterizedUseCase<Boolean> {
    fun hasSeenPrompt(): Boolean {
        // Only a success holding true counts as seen; errors read as not seen.
        return (preferencesRepository.hasCustomField(HAS_SEEN_REQUEST_GOOGLE_PAY_PROMPT, null) as? Result.SuccessResult)?.data == true
    }

    override suspend fun process(show: Boolean) {
        preferencesRepository.setCustomFieldEnabled(HAS_SEEN_REQUEST_GOOGLE_PAY_PROMPT, null, show)
    }

    suspend fun shouldShow(): Result<Boolean> {
        return if (shouldDisplayPrompt()) {
            // True only when the stored seen flag is not true, e.g. a missing flag yields true.
            val hasSeenPrompt = hasSeenPrompt().not()
            Result.SuccessResult(hasSeenPrompt)
        } else {
            Result.SuccessResult(false)
        }
    }

    // True when Google Pay can be used but is not the active method; if it already is, the prompt is marked as seen.
    suspend fun shouldDisplayPrompt(): Boolean {
        // Checked first, so a disabled prompt skips the payment method and eligibility lookups.
        if (!configurationRepository.isPaymentMethodPromptEnabled()) return false

        val activePaymentMethod = eligibility.fetchPaymentMethod()

        // A failed lookup counts as not Google Pay.
        val activePaymentMethodIsGooglePay =
            (activePaymentMethod as? Result.SuccessResult)?.data is GooglePayMethod
        val canPayWithGooglePay = storage.checkEligibility()

        // The hasSeenPrompt check avoids rewriting a flag that is already true.
        if (canPayWithGooglePay && activePaymentMethodIsGooglePay && !hasSeenPrompt()) {
            preferencesRepository.setCustomFieldEnabled(HAS_SEEN_REQUEST_GOOGLE_PAY_PROMPT, null, true)
        }

        return canPayWithGooglePay && !activePaymentMethodIsGooglePay
    }

    private companion object {
        const val HAS_SEEN_REQUEST_GOOGLE_PAY_PROMPT = "HAS_SEEN_REQUEST_GOOGLE_PAY_PROMPT"
    }
}
