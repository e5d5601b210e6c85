/*
 * Checks the rating use case against an in-process backend. Each test instance builds its own
 * backend and in-memory store, and setUp starts the backend and signs one account in. It then
 * seeds a COMPLETED booking owned by that account and wires a signed-in RatingsNetworkDataSource
 * into CreateBookingRatingUseCaseImpl, which also writes to the store. The tests read back what
 * the backend received and what the store holds, and the second test calls the data source
 * directly. tearDown stops the backend after every test.
 */
package app.rating2

import app.core.ApiClient
import app.memory.InMemoryStore
import app.ratings.data.RatingsApi
import app.ratings.data.RatingsNetworkDataSource
import app.result.Outcome
import app.result.Result
import backend.Backend
import backend.BookingArea
import backend.UserArea
import backend.jsonOf
import backend.signedInRetrofit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

/** Rating a finished trip on the backend: the rating is sent, the trip remembered as rated, a second rating refused; the fleet's feedback options. */
class CreateBookingRatingUseCaseImplTest {
    private val backend = Backend()
    /**
     * The use case records rated booking ids here, and the test reads the list back through
     * observe() to see how many times an id was added.
     */
    private val ratedIds = InMemoryStore<List<String>>()
    private lateinit var rate: CreateBookingRatingUseCaseImpl
    private lateinit var ratings: RatingsNetworkDataSource

    @Before
    fun setUp() {
        backend.start()
        val retrofit = backend.signedInRetrofit("+447700900005")
        val user = backend.area<UserArea>().accountFor("+447700900005")
        // The booking is keyed by its own id and belongs to the signed-in account's user, so the
        // rating request is for that rider's own finished trip.
        backend.area<BookingArea>().bookings["booking-done"] = jsonOf("id" to "booking-done", "userId" to user, "status" to "COMPLETED")
        ratings = RatingsNetworkDataSource(ApiClient(RatingsApi::class.java, retrofit))
        rate = CreateBookingRatingUseCaseImpl(ratings, ratedIds)
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun aFinishedTripIsRatedOnceWithATrimmedComment() = runBlocking {
        // Outcome.Empty is the success value. The comment carries spaces on both sides, so the
        // backend's copy shows whether trimming happened before sending.
        assertEquals(Outcome.Empty, rate.createRating("booking-done", 5f, "  Great driver ", arrayListOf("feedback-1"), "en"))
        val sent = backend.area<BookingArea>().ratings["booking-done"]!!
        assertEquals(5.0, sent["rate"].asDouble, 0.0)
        assertEquals("Great driver", sent["comment"].asString)
        assertEquals(listOf("booking-done"), (ratedIds.observe() as Result.Success).data)

        // The second attempt has a blank comment and no feedback ids, yet the backend still
        // answers 409. The next check shows that a refused rating leaves the stored list with one
        // entry.
        val again = rate.createRating("booking-done", 1f, "   ", arrayListOf(), "en")
        assertEquals(409, (again as Outcome.Failure).error!!.httpStatusCode)
        assertEquals(listOf("booking-done"), (ratedIds.observe() as Result.Success).data)
    }

    /** The feedback options offered are the trip's fleet's: a fleet with options of its own gives those. */
    @Test
    fun theFeedbackOptionsAreTheFleets() = runBlocking {
        // Only fleet-2 is seeded here. fleet-1's "Clean car" comes from options the backend
        // already holds, so the two checks tell a fleet's own list apart from that one.
        backend.area<BookingArea>().fleetFeedbacks["fleet-2"] = listOf(jsonOf("value" to "quiet", "text" to "Quiet ride"))
        assertEquals(listOf("Quiet ride"), (ratings.fetchRatingFeedbacks("fleet-2", "en") as Result.Success).data.map { it.text })
        assertEquals("Clean car", (ratings.fetchRatingFeedbacks("fleet-1", "en") as Result.Success).data.first().text)
    }
}
