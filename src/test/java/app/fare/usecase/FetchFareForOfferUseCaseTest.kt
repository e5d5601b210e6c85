/*
 * Runs the fare use case over a fresh BookingBackend. It reads the booking from the store, asks
 * the remote fare source for the offer's fare, and keeps the result in an in-memory pending
 * repository that the test reads back.
 */
package app.fare.usecase

import app.async.CsvUtils
import app.booking.BookingBackend
import app.domain.DomainAttributeExtra
import app.fare3.InMemoryFareRepository
import app.fare4.FareApi
import app.fare4.FareRemoteDataSource
import app.result.Result
import backend.BookingArea
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The offer screen's fare: asked for the offer the passenger picks, and kept as the pending fare. */
class FetchFareForOfferUseCaseTest {
    private val app = BookingBackend()
    private val pending = InMemoryFareRepository()
    private val fares = FetchFareForOfferUseCase(app.store, pending, FareRemoteDataSource(app.client(FareApi::class.java)), CsvUtils)

    @After
    fun stop() = app.stop()

    @Test
    fun theFareOfThePickedOfferIsKeptAsPending() = runBlocking {
        app.startBooking()
        // chooseOffer answers with domain.result.Result, a different type from the
        // app.result.Result that the fare calls return.
        val offer = (app.chooseOffer() as domain.result.Result.Success).data

        val fare = (fares.fetchFare(offer, ArrayList<DomainAttributeExtra>()) as Result.Success).data

        val served = app.backend.area<BookingArea>().offers[offer.id]!!
        // The fare's price must match the served offer's properties.price.value, within 0.001.
        assertEquals(served["properties"].asJsonObject["price"].asJsonObject["value"].asDouble, fare.price!!, 0.001)
        // The same fare is kept as the pending state.
        assertEquals(fare, (pending.getState() as Result.Success).data)
    }

    @Test
    fun withoutAnOfferNoFareIsAskedAndNoneIsPending() = runBlocking {
        app.startBooking()
        // Without an offer, no request body can be built, so the call fails with this message.
        val result = fares.fetchFare(null, ArrayList<DomainAttributeExtra>()) as Result.Error
        assertEquals("Unable to map input data to a valid request body", result.error?.message)
        // The pending repository still holds an error, so no fare was kept.
        assertTrue(pending.getState() is Result.Error)
    }
}
