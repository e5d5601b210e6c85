package app.payment.usecase

import app.booking.current.CurrentBookingHolder
import app.model.Booking
import app.model.BookingStatus
import app.parcel.PaymentMethod
import app.reaction.ReactionController
import app.result.Result
import app.updatebooking.UpdateBookingUseCaseImpl

import payment3.PaymentFlow

class UpdatePaymentMethodUseCase(
    private val api: PaymentFlow,
    private val bookingRepository: ReactionController,
    private val currentBookingHolder: CurrentBookingHolder,
    private val updateBookingUseCase: UpdateBookingUseCaseImpl
) {
    
    /**
     * Fetches the booking by id. onSuccess may receive null data, and onError takes no error
     * details.
     */
    suspend fun createGooglePayPaymentMethod(
        bookingId: String,
        onError: () -> Unit,
        onSuccess: (Booking?) -> Unit
    ) {
        when (val result = bookingRepository.fetchBooking(bookingId)) {
            is Result.SuccessResult -> {
                onSuccess(result.data)
            }
            is Result.ErrorResult -> {
                onError()
            }
        }
    }
    
    /**
     * Sets the status to CHANGING_PAYMENT_METHOD_REQUIRES_CONFIRMATION together with the new
     * payment method.
     */
    suspend fun updatePaymentMethodInMemoryBooking(booking: Booking, paymentMethod: PaymentMethod): Booking {
        val updatedBooking = booking.copy(
            status = BookingStatus.CHANGING_PAYMENT_METHOD_REQUIRES_CONFIRMATION,
            paymentMethod = paymentMethod
        )
        
        // The holder gets the copy before updateCurrentBooking runs. The returned value comes from
        // that call, not from updatedBooking.
        currentBookingHolder.currentBookingRepository.update(updatedBooking)
        val result = updateBookingUseCase.updateCurrentBooking()
        return result
    }
}
