package app.booking.cancel

import app.booking.domain.DomainBookingCancelRequest
import app.booking4.BookingRepository
import app.result.Outcome

/**
 * Cancels a placed booking on the server. Empty when the cancel went through; a Failure carries
 * the server's error (its code and display message), for the screens to tell the passenger.
 */
class CancelBookingUseCase(private val bookingRepository: BookingRepository) {

    suspend operator fun invoke(id: String): Outcome =
        bookingRepository.cancelBooking(DomainBookingCancelRequest(id))

    suspend fun cancel(bookingId: String): Outcome = invoke(bookingId)
}
