/*
 * Tests the rating prompt's use case under Robolectric against a running backend, with bookings
 * seeded for one signed-in user. The use case reads rides through the history network source and
 * filters them by a list of rated ids held in memory. The rating use case writes into that same
 * in-memory store, which is how the prompt learns a ride was rated. The prompt-request use case
 * adds stored preferences of prompts already shown, so after processing a ride it finds nothing.
 */
package cylania

import app.core.ApiClient
import app.memory.InMemoryStore
import app.rating2.CreateBookingRatingUseCaseImpl
import app.ratings.RequestCylaNiaUseCase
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
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import storage.prefs.ApplicationPreferences
import java.time.Instant
import java.time.temporal.ChronoUnit

/**
 * The rating prompt's booking: the latest ride completed in the last week while it is unrated, none once it is rated,
 * and none once its prompt was seen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FetchCylaNiaUseCaseImplTest {
    /**
     * Started on construction; JUnit 4 builds a new instance per test, so each test gets its own
     * backend, which stop shuts down.
     */
    private val backend = Backend().also { it.start() }
    private val retrofit = backend.signedInRetrofit("+447700900071")
    /**
     * Shared by the prompt's StringListState and the rating use case below, so a rating made there
     * is seen by the prompt.
     */
    private val ratedIds = InMemoryStore<List<String>>()
    private val prompt = FetchCylaNiaUseCaseImpl(HistoryNetworkDataSource(ApiClient(HistoryService::class.java, retrofit)), StringListState(ratedIds))

    init {
        val user = backend.area<UserArea>().accountFor("+447700900071")
        val bookings = backend.area<BookingArea>().bookings
        // ride-1 is the only completed ride here; ride-2 is cancelled and is not expected to be
        // offered.
        bookings["ride-1"] = jsonOf("id" to "ride-1", "userId" to user, "status" to "COMPLETED", "timezone" to "Europe/London")
        bookings["ride-2"] = jsonOf("id" to "ride-2", "userId" to user, "status" to "CUSTOMER_CANCELLED", "timezone" to "Europe/London")
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun theLatestRideIsOfferedForRatingUntilItIsRated() = runBlocking {
        assertEquals("ride-1", (prompt.fetchCylaNia() as Result.SuccessResult).data.id)

        // Rates ride-1 at 4 with no comment and an empty list; because this use case holds
        // ratedIds, the prompt's next call returns an error.
        CreateBookingRatingUseCaseImpl(RatingsNetworkDataSource(ApiClient(RatingsApi::class.java, retrofit)), ratedIds)
            .createRating("ride-1", 4f, null, arrayListOf(), "en")
        assertTrue(prompt.fetchCylaNia() is Result.ErrorResult)
    }

    @Test
    fun theRideOfferedIsTheLatestCompletedWithinTheLastWeek() = runBlocking {
        val user = backend.area<UserArea>().accountFor("+447700900071")
        val bookings = backend.area<BookingArea>().bookings
        // Gives an ISO-8601 instant whole days before now, e.g. daysAgo(3) is three days before
        // the test runs.
        val daysAgo = { days: Long -> Instant.now().minus(days, ChronoUnit.DAYS).toString() }
        bookings.getValue("ride-1").addProperty("completedAt", daysAgo(1))
        bookings["ride-3"] = jsonOf("id" to "ride-3", "userId" to user, "status" to "COMPLETED", "timezone" to "Europe/London", "completedAt" to daysAgo(3))
        // At fourteen days ride-4 is outside the last week, and ride-3 at three days is older than
        // ride-1 at one day, so ride-1 is still the one expected.
        bookings["ride-4"] = jsonOf("id" to "ride-4", "userId" to user, "status" to "COMPLETED", "timezone" to "Europe/London", "completedAt" to daysAgo(14))

        assertEquals("ride-1", (prompt.fetchCylaNia() as Result.SuccessResult).data.id)
    }

    @Test
    fun aRideWhosePromptWasSeenIsNotOfferedAgain() = runBlocking {
        // Wraps the same prompt with preferences on the Robolectric application, where processing
        // an offered ride records its prompt as seen.
        val request = RequestCylaNiaUseCase(ApplicationPreferences(RuntimeEnvironment.getApplication(), "test"), prompt)

        val offered = (request.shouldShow() as Result.SuccessResult).data
        assertEquals("ride-1", offered.id)
        // After this, shouldShow returns an error although ride-1 is still unrated.
        request.process(offered)
        assertTrue(request.shouldShow() is Result.ErrorResult)
    }
}
