/*
 * Records each processed booking's id under one key, and shouldShow fetches a booking and returns
 * it only when its id differs from the recorded one, so a booking is returned until process
 * records its id.
 */
package app.ratings

import app.booking.domain.Booking
import app.callback2.TypedResultHandler
import app.result.Result
import custom.fields.store.CustomFieldsStore
import error.AppError
import cylania.FetchCylaNiaUseCaseImpl

private const val LAST_SEEN_RATING_BOOKING_ID = "LAST_SEEN_RATING_BOOKING_ID"

class RequestCylaNiaUseCase(
    private val store: CustomFieldsStore,
    private val bookingRepository: FetchCylaNiaUseCaseImpl,
) : TypedResultHandler<Booking> {

    override suspend fun process(result: Booking) = storeLastSeenBookingId(result)

    suspend fun storeLastSeenBookingId(result: Booking) {
        // Bookings without an id are not stored, leaving the previously recorded id in place.
        val bookingId = result.bookingId ?: return

        store.storeCustomField(LAST_SEEN_RATING_BOOKING_ID, bookingId, null)
    }

    suspend fun shouldShow(): Result<Booking> {
        return when (val bookingResult = bookingRepository.fetchCylaNia()) {
            is Result.SuccessResult -> {
                val bookingId = bookingResult.data.bookingId
                if (bookingId != null) {
                    // A failed read of the stored id counts as not seen, so the booking is
                    // returned; with "A" stored, a fetched "A" gives false and a fetched "B" gives
                    // true.
                    val shouldShow =
                        when (val result = store.getString(LAST_SEEN_RATING_BOOKING_ID, null)) {
                            is Result.SuccessResult -> result.data != bookingId
                            is Result.ErrorResult -> true
                        }
                    if (shouldShow) {
                        Result.SuccessResult(bookingResult.data)
                    } else {
                        Result.ErrorResult(AppError("Should not show prompt."))
                    }
                } else {
                    Result.ErrorResult(AppError("Missing booking id."))
                }
            }
            is Result.ErrorResult -> {
                // Details of the fetch failure are replaced by this fixed message.
                Result.ErrorResult(AppError("Error fetching bookings."))
            }
        }
    }
}
