package app.booking.fetch

import app.booking4.BookingRepository
import app.result.Result
import error.AppError

class FetchBookingsInProgressUseCaseImpl(
    private val bookingApi: BookingRepository
) : FetchBookingsInProgressUseCase {

    /**
     * Only successful results are cached, so an error is never replayed from the cache.
     */
    private var cachedResult: Result.SuccessResult<List<*>>? = null
    private var cacheTimestamp: Long = 0
    private val lock = Any()
    /**
     * Used when the caller passes null for the timeout, so a cached result stays valid for two
     * seconds.
     */
    private val defaultCacheTimeoutInMillis = 2000L

    override suspend fun fetchBookingsInProgress(cacheTimeoutInMillis: Long?): Result<List<*>> {
        val timeout = cacheTimeoutInMillis ?: defaultCacheTimeoutInMillis
        // The lock guards reading and storing the cache; the network call below runs outside it, so
        // concurrent callers that miss the cache each fetch.
        synchronized(lock) {
            // Reuse the cached result while it is younger than the timeout.
            val cachedResultCopy = cachedResult
            // With a timeout of 2000 and a result stored 1500 ms ago, 1500 < 2000 returns the
            // cached result; at 2000 ms or later it refetches.
            if (cachedResultCopy != null &&
                System.currentTimeMillis() - cacheTimestamp < timeout) {
                return cachedResultCopy
            }
        }
        // Reached on a cache miss or once the cached result has expired.
        return fetchFreshBookings()
    }

    suspend fun fetchFreshBookings(): Result<List<*>> {
        // Requests bookings with the argument 10.
        return when (val result = bookingApi.getBookings(10)) {
            is Result.SuccessResult<*> -> {
                val data = result.data as List<*>
                // The timestamp is set before the result is stored, and both writes happen inside
                // the lock.
                synchronized(lock) {
                    cacheTimestamp = System.currentTimeMillis()
                    cachedResult = Result.SuccessResult(data)
                }
                Result.SuccessResult(data)
            }

            is Result.ErrorResult -> Result.ErrorResult(
                AppError("Failed to fetch booking in progress")
            )
        }
    }
}
