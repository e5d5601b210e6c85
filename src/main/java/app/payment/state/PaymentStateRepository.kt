package app.payment.state

import app.booking.paymentmethod.SetCurrentSelectedPaymentMethodOnCurrentBookingUseCase
import app.parcel.PaymentMethod
import app.parcel.PaymentMethod2
import app.result.Outcome
import error.AppError

/** Checks that a stored payment method may still pay for a booking, and makes one the booking's. */
class PaymentStateRepository(private val selection: SetCurrentSelectedPaymentMethodOnCurrentBookingUseCase) {
    suspend fun selectPaymentMethod(paymentMethod: PaymentMethod): Outcome = selection.setCurrentSelectedPaymentMethod(paymentMethod)


    fun validate(paymentMethod: PaymentMethod2): Outcome =
        if (paymentMethod.canUseForBooking) Outcome.Empty
        else Outcome.Failure(AppError("Payment method ${paymentMethod.id} cannot be used for booking"))
}
