package app.booking.paymentmethod

import app.parcel.PaymentMethod
import app.result.Outcome

/**
 * Sets the provided [PaymentMethod] as the currently selected payment method
 */
interface SetCurrentSelectedPaymentMethodOnCurrentBookingUseCase {
    /**
     * Failures are reported as Outcome.Error, not thrown.
     */
    suspend fun setCurrentSelectedPaymentMethod(paymentMethod: PaymentMethod): Outcome
}
