/*
 * Declares fetching bookings in progress, with an optional cache timeout in milliseconds.
 */
package app.booking.fetch

import app.result.Result

interface FetchBookingsInProgressUseCase {
    suspend fun fetchBookingsInProgress(cacheTimeoutInMillis: Long?): Result<List<*>>
}
