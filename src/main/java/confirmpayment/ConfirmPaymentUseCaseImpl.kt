/*
 * Confirms a card payment in two steps: confirm starts it through the payment repository, and
 * onConfirmPaymentResult takes the returned activity result, checks the payment, then marks the
 * current booking as awaiting booking confirmation and passes it to the gateway's process.
 */
package confirmpayment

import android.content.Intent
import app.booking.AppLogger
import app.booking.logTag
import app.booking.domain.Booking2
import app.booking.domain.BookingStatus2
import app.favourite.contract.FavouriteGateway
import app.result.Outcome
import app.result.Result
import error.AppError
import payment4.PaymentRepository

class ConfirmPaymentUseCaseImpl(
    private val paymentService: PaymentRepository,
    private val currentBookingRepository: FavouriteGateway
) {

    /** Starts the card processor's confirmation of the payment; its answer comes to onConfirmPaymentResult. */
    fun confirm(paymentMethodId: String?, clientSecret: String?): Outcome =
        paymentService.confirmPaymentIntent(paymentMethodId, clientSecret)

    suspend fun onConfirmPaymentResult(requestCode: Int, data: Intent?): Outcome {
        val paymentResult = paymentService.handleStripeActivityResult(requestCode, data)
        // A failed payment returns at once, so the current booking is never read or changed.
        if (paymentResult is Outcome.Failure) return paymentResult
        val result = currentBookingRepository.currentState()
        return when (result) {
            is Result.ErrorResult -> {
                val tag = logTag(this)
                AppLogger.error(tag, "Could not update current booking.")
                Outcome.Failure(AppError("Could not update current booking."))
            }
            is Result.SuccessResult<Booking2> -> {
                // Changes the loaded booking in place before process receives it, and whatever
                // process returns becomes this method's outcome.
                result.data.status = BookingStatus2.REQUIRES_BOOKING_CONFIRMATION
                currentBookingRepository.process(result.data)
            }
        }
    }
}
