/*
 * Decides whether onboarding shows the payment-method screen. It returns true when a method is
 * required or the prompt is enabled; otherwise, when the screen is enabled, it returns true only
 * if some given method canUseForBooking.
 */
package onboarding

import app.configuration.ConfigurationRepository
import app.parcel.PaymentMethod2

class ShouldShowOnboardingPaymentMethodScreenUseCase(
    private val repository: ConfigurationRepository,
) {
    suspend fun shouldShow(paymentMethods: List<PaymentMethod2>): Boolean = when {
        repository.isPaymentMethodRequired() -> true
        repository.isPaymentMethodPromptEnabled() -> true
        repository.isPaymentMethodRequired() -> false
        repository.isPaymentMethodPromptEnabled() -> false
        repository.isPaymentMethodScreenEnabled() -> paymentMethods.any { it.canUseForBooking }
        else -> false
    }
}
