/*
 * Fetches payment methods from the wrapped fetcher and swaps in the payment method stored on the
 * in-memory booking as the selection, keeping the fetched items. A failed fetch or a missing
 * booking ends in an error result.
 */
package payment

import app.booking.current2.FetchCurrentInMemoryBookingUseCase
import app.booking.state.BookingState
import app.parcel.PaymentMethod2
import app.result.Result
import error.AppError
import payment2.ListWithSelection

class FetchBookingPaymentMethodsUseCase(private val paymentMethodsFetcher: PaymentMethodsFetcher,
                                        private val bookingFetcher: FetchCurrentInMemoryBookingUseCase) : PaymentMethodsFetcher {
    override suspend fun fetchPaymentMethods(): Result<ListWithSelection<PaymentMethod2>> = paymentMethodsFetcher.fetchPaymentMethods().let {
        when (it) {
            is Result.SuccessResult -> it.data
            is Result.ErrorResult -> return Result.ErrorResult(AppError("Unable to fetch payment methods"))
        }
    }.let { currentPaymentMethods ->
        bookingFetcher.getCurrentBookingFromMemory().let { bookingState ->
            when (bookingState) {
                is BookingState.NotPlaced -> bookingState.domainBooking.paymentMethod
                is BookingState.Placed -> bookingState.domainBooking.paymentMethod
                is BookingState.NotFound -> return Result.ErrorResult(AppError("Unable to fetch current booking"))
            }
        }.let { currentBookingPaymentMethod ->
            when (currentBookingPaymentMethod) {
                // With no method on the booking, the fetched list keeps its own selection.
                // Otherwise the booking's method is selected even if it is not among the items.
                null -> currentPaymentMethods
                else -> ListWithSelection(currentBookingPaymentMethod, currentPaymentMethods.items)
            }
        }.asSuccess()
    }
}
