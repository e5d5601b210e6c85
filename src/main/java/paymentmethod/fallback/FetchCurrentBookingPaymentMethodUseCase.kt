/*
 * Reads the current booking from memory and turns its payment method into a result. Placed and
 * NotPlaced bookings both go through toPaymentResult, which succeeds only when the booking has a
 * non-null payment method. A missing booking and a missing method each give an error result with
 * its own message.
 */
package paymentmethod.fallback

import app.booking.current2.FetchCurrentInMemoryBookingUseCase
import app.booking.domain.Booking2

class FetchCurrentBookingPaymentMethodUseCase(
    val bookingRepository: FetchCurrentInMemoryBookingUseCase
): PaymentMethodFetcher {

    override suspend fun fetchPaymentMethod(): app.result.Result<app.parcel.PaymentMethod2> {
        // This is a when expression with no else branch, so a new BookingState subtype fails to
        // compile until it is handled here.
        return when(val result = bookingRepository.getCurrentBookingFromMemory()) {
            is app.booking.state.BookingState.Placed -> toPaymentResult(result.domainBooking)
            is app.booking.state.BookingState.NotPlaced -> toPaymentResult(result.domainBooking)
            is app.booking.state.BookingState.NotFound -> app.result.Result.ErrorResult(
                error.AppError("Failed to find booking.")
            )
        }
    }

    private fun toPaymentResult(booking: Booking2): app.result.Result<app.parcel.PaymentMethod2> {
        val methodFromBooking = booking.paymentMethod
        return if(methodFromBooking != null) {
            app.result.Result.SuccessResult(methodFromBooking)
        } else {
            app.result.Result.ErrorResult(error.AppError("Booking does not have a payment method"))
        }
    }
}

/** The current booking's payment method, under the name the graph gives it. */
typealias ConfigurationRules = FetchCurrentBookingPaymentMethodUseCase
