/*
 * Selects a payment method through the selector only when it passes the eligibility check, which
 * depends on whether cash is enabled in configuration.
 */
package app.booking.paymentmethod

import app.configuration.ConfigurationRepository
import app.parcel.PaymentMethod
import app.parcel.getSourceId
import app.parcel.isEligible
import app.payment2.PaymentMethodSelector
import app.result.Outcome
import error.AppError

class PaymentMethodSaver(
    private val defaultRepository: PaymentMethodSelector,
    private val configurationRepository: ConfigurationRepository,
) : SetCurrentSelectedPaymentMethodOnCurrentBookingUseCase {
    /**
     * Selects the [PaymentMethod] if it is eligible.
     * */
    override suspend fun setCurrentSelectedPaymentMethod(paymentMethod: PaymentMethod): Outcome {
        // An ineligible method short-circuits the chain to the error; otherwise the selector's own
        // Outcome is returned unchanged.
        return paymentMethod
            .takeIf { it.isEligible(configurationRepository.isCashEnabled()) }
            ?.run { defaultRepository.selectPaymentMethod(getSourceId()) }
            ?: Outcome.Error(AppError("Payment method cannot be set set default."))
    }
}
