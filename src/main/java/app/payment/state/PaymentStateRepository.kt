package app.payment.state

import app.parcel.PaymentMethod2
import app.result.Outcome
import error.AppError

/** Checks that a stored payment method may still pay for a booking. */
class PaymentStateRepository {
    fun validate(paymentMethod: PaymentMethod2): Outcome =
        if (paymentMethod.canUseForBooking) Outcome.Empty
        else Outcome.Failure(AppError("Payment method ${paymentMethod.id} cannot be used for booking"))
}
