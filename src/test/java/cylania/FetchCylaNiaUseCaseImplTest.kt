package cylania

import app.core.ApiClient
import app.memory.InMemoryStore
import app.rating2.CreateBookingRatingUseCaseImpl
import app.ratings.data.RatingsApi
import app.ratings.data.RatingsNetworkDataSource
import app.result.Result
import app.state.lists.StringListState
import backend.Backend
import backend.BookingArea
import backend.UserArea
import backend.jsonOf
import backend.signedInRetrofit
import datasource.history.network.HistoryNetworkDataSource
import datasource.history.network.HistoryService
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The rating prompt's booking: the latest finished ride while it is unrated, none once it is rated. */
class FetchCylaNiaUseCaseImplTest {
    private val backend = Backend().also { it.start() }

    @After
    fun stop() = backend.stop()

    @Test
    fun theLatestRideIsOfferedForRatingUntilItIsRated() = runBlocking {
        val retrofit = backend.signedInRetrofit("+447700900071")
        val user = backend.area<UserArea>().accountFor("+447700900071")
        val bookings = backend.area<BookingArea>().bookings
        bookings["ride-1"] = jsonOf("id" to "ride-1", "userId" to user, "status" to "COMPLETED", "timezone" to "Europe/London")
        bookings["ride-2"] = jsonOf("id" to "ride-2", "userId" to user, "status" to "CUSTOMER_CANCELLED", "timezone" to "Europe/London")
        val ratedIds = InMemoryStore<List<String>>()
        val prompt = FetchCylaNiaUseCaseImpl(HistoryNetworkDataSource(ApiClient(HistoryService::class.java, retrofit)), StringListState(ratedIds))

        assertEquals("ride-1", (prompt.fetchCylaNia() as Result.SuccessResult).data.id)

        CreateBookingRatingUseCaseImpl(RatingsNetworkDataSource(ApiClient(RatingsApi::class.java, retrofit)), ratedIds)
            .createRating("ride-1", 4f, null, arrayListOf(), "en")
        assertTrue(prompt.fetchCylaNia() is Result.ErrorResult)
    }
}
