/*
 * Loads a booking and tags the request with the device's default language.
 */
package app.locale2

import app.booking.domain.DomainBooking
import app.booking4.BookingRepository
import app.result.Result
import java.util.Locale

class LoadBookingUseCase(private val api: BookingRepository) {
    suspend fun fetchWithLocale(bookingId: String, forensicaToken: Boolean?): Result<DomainBooking> {
        // Only the language code is sent, for example "en" for en-US.
        val locale = Locale.getDefault().language
        return api.getBooking(bookingId, locale, forensicaToken)
    }
}
