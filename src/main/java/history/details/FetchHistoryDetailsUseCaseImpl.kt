/*
 * Loads one booking's history details in the device's current language and returns success
 * unchanged, while any failure becomes a fixed AppError message.
 */
package history.details

import app.booking.domain.DomainBooking
import app.result.Result
import datasource.history.network.HistoryNetworkDataSource
import error.AppError
import java.util.Locale

class FetchHistoryDetailsUseCaseImpl(
    private val repository: HistoryNetworkDataSource,
) {

    suspend fun fetchBookingHistoryDetails(bookingId: String): Result<DomainBooking> {

        // Read on every call, so a locale change applies to the next request; for en_US, language
        // gives "en".
        val defaultLanguage = Locale.getDefault()
        val response = repository.fetchHistoryDetails(bookingId, defaultLanguage.language)

        // The source's own error is dropped, so callers see only the fixed message.
        return when (response) {
            is Result.SuccessResult -> response
            is Result.ErrorResult -> Result.ErrorResult(AppError("Failed to get booking history details"))
        }

    }

}
