/*
 * Handles a booking's payment-method change. It loads a booking by id and reports it through
 * callbacks, and it starts a Google Pay request through PaymentFlow. It also marks a booking as
 * awaiting confirmation of a new payment method. The CurrentBookingHolder's repository is shared
 * state: it is written before the booking update use case runs.
 */
package app.payment.usecase

import app.booking.current.CurrentBookingHolder
import app.booking.domain.Booking
import app.booking.domain.BookingStatus2
import app.parcel.PaymentMethod
import app.locale2.LoadBookingUseCase
import booking.result.BookingResult
import app.result.Result
import app.updatebooking.UpdateBookingUseCaseImpl

import payment3.PaymentFlow

class UpdatePaymentMethodUseCase(
    private val api: PaymentFlow,
    private val bookingRepository: LoadBookingUseCase,
    private val currentBookingHolder: CurrentBookingHolder,
    private val updateBookingUseCase: UpdateBookingUseCaseImpl
) {
    
    /**
     * Despite its name, this overload only loads the booking for bookingId and hands the result to
     * one of the two callbacks.
     */
    suspend fun createGooglePayPaymentMethod(
        bookingId: String,
        onError: () -> Unit,
        onSuccess: (Booking?) -> Unit
    ) {
        // If the result is neither SuccessResult nor ErrorResult, neither callback is called.
        when (val result = bookingRepository.fetchWithLocale(bookingId, null)) {
            is Result.SuccessResult -> {
                onSuccess(result.data)
            }
            is Result.ErrorResult -> {
                onError()
            }
        }
    }
    
    /**
     * Starts the Google Pay payment data request for the booking's price; its result comes back
     * to the screen's activity.
     */
    suspend fun createGooglePayPaymentMethod(price: Double?, currencyCode: String?) =
        api.confirmPayment(price, currencyCode)

    /**
     * The status is set to CHANGING_PAYMENT_METHOD_REQUIRES_CONFIRMATION, so the change is
     * recorded but still needs confirming.
     */
    suspend fun updatePaymentMethodInMemoryBooking(booking: Booking, paymentMethod: PaymentMethod): BookingResult {
        val updatedBooking = booking.copy(
            status = BookingStatus2.CHANGING_PAYMENT_METHOD_REQUIRES_CONFIRMATION,
            paymentMethod = paymentMethod
        )
        
        // The copy is stored in the holder before updateBooking(), because that call is given no
        // booking of its own.
        currentBookingHolder.currentBookingRepository.update(updatedBooking)
        return updateBookingUseCase.updateBooking()
    }
}
