/*
 * Plugs into ConfirmBookingUseCase, passing it the in-memory booking reader and the holder. The
 * only override sends the confirm request through BookingRepository.confirmBookingRequest.
 */
package app.booking3

import app.booking.current.CurrentBookingHolder
import app.booking.current2.FetchCurrentInMemoryBookingUseCase
import app.booking.domain.DomainBookingConfirmRequest
import app.booking4.BookingRepository
import app.booking.domain.Booking2
import app.result.Result
import java.util.Locale

class LocalizedBookingUseCase(
    bookingRepository: FetchCurrentInMemoryBookingUseCase,
    private val bookingService: BookingRepository,
    localStore: CurrentBookingHolder,
) : ConfirmBookingUseCase(bookingRepository, localStore) {

    /**
     * The default locale's language code, such as "en", is read on every call, so a locale change
     * applies to the next confirmation.
     */
    override suspend fun sendConfirmation(
        request: DomainBookingConfirmRequest,
    ): Result<Booking2> =
        bookingService.confirmBookingRequest(request, Locale.getDefault().language)
}
