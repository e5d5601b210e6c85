/*
 * Fetches a booking, adds its fare if that lookup succeeds, stores the booking on the view model
 * and lets reloadBooking refresh the screen.
 */
package app.prebooking

import app.booking.domain.Booking
import app.fare2.Fare
import app.result.Result

internal suspend fun PrebookingPaymentAuthorizationViewModel.loadBookingCoroutine(bookingId: String) {
    // A load error stores null, so reloadBooking resets the payment state.
    var newBooking = when (val loadBookingResult = loadBookingUseCase.fetchWithLocale(bookingId, null)) {
        is Result.ErrorResult -> null
        is Result.SuccessResult -> {
            val booking = loadBookingResult.data as Booking
            val result = bookingPricingUseCase.fetchFare(booking)
            val bookingFare = if (result is Result.SuccessResult) result.data as Fare else null

            bookingFare?.let { booking.copy(fare = it) } ?: booking
        }
    }

    booking = newBooking
    reloadBooking()
}
