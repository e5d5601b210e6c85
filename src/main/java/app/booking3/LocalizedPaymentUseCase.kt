/*
 * Plugs into ConfirmBookingUseCase: sendConfirmation calls confirmBookingUpdate, and
 * executeLocalized calls updateBookingState. Both pass the default locale's language code, which
 * is read fresh on every call.
 */
package app.booking3

import app.booking.current.CurrentBookingHolder
import app.booking.current2.FetchCurrentInMemoryBookingUseCase
import app.booking.domain.DomainBookingConfirmRequest
import app.booking4.BookingRepository
import app.booking.domain.Booking2
import app.result.Result
import java.util.Locale

class LocalizedPaymentUseCase(
    bookingRepository: FetchCurrentInMemoryBookingUseCase,
    private val bookingService: BookingRepository,
    localStore: CurrentBookingHolder,
) : ConfirmBookingUseCase(bookingRepository, localStore) {

    override suspend fun sendConfirmation(
        request: DomainBookingConfirmRequest,
    ): Result<Booking2> =
        bookingService.confirmBookingUpdate(request, Locale.getDefault().language)

    /**
     * Unlike sendConfirmation, this returns the repository's Outcome as it is, so no Booking2
     * comes back to the caller.
     */
    suspend fun executeLocalized(request: DomainBookingConfirmRequest): app.result.Outcome =
        bookingService.updateBookingState(request, Locale.getDefault().language)
}
