/*
 * Starts a booking on the fake booking backend and chooses an offer, then checks that the first
 * offer is saved on the booking. It also checks the fare fetched for that offer against the
 * backend's served data. A second test fetches a fare with no offer chosen and expects the request
 * mapping to fail.
 */
package app.offer

import app.async.CsvUtils
import app.booking.BookingBackend
import app.booking.factory.FareMapper
import app.fare.FetchFareUseCaseImpl
import app.fare.usecase.FetchCurrentBookingFareUseCase
import app.fare4.FareApi
import app.fare4.FareRemoteDataSource
import app.result.Result
import backend.BookingArea
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The offers for the booking's route (with their seats), the first one saved on it, and the fare for that offer. */
class FetchAndSaveOfferUseCaseTest {
    private val app = BookingBackend()

    @After
    fun stop() = app.stop()

    /**
     * The fare use case reads the booking from the store and maps it into a request body with
     * FareMapper; with no offer on the booking that mapping yields the error checked below.
     */
    private val fares = FetchCurrentBookingFareUseCase(
        app.store,
        FetchFareUseCaseImpl(FareRemoteDataSource(app.client(FareApi::class.java)), CsvUtils) { with(FareMapper) { it.toFetchFareRequestBody() } },
    )

    @Test
    fun theFirstOfferIsSavedOnTheBookingAndPriced() = runBlocking {
        app.startBooking()

        val offer = (app.chooseOffer() as domain.result.Result.Success).data

        val served = app.backend.area<BookingArea>().offers[offer.id]!!
        assertEquals(served["name"].asString, offer.name)
        // The offer's seats, as the offer card reads them.
        assertEquals(4, offer.seats)
        val current = (app.store.currentState() as Result.Success).data
        assertEquals(offer.id, current.offer?.id)
        val fare = (fares.fetchFare() as Result.Success).data
        // The expected price is read from the served offer's properties.price.value, compared
        // within 0.001.
        assertEquals(served["properties"].asJsonObject["price"].asJsonObject["value"].asDouble, fare.price!!, 0.001)
        assertEquals("GBP", fare.currencyCode)
    }

    @Test
    fun noFareIsAskedBeforeAnOfferIsChosen() = runBlocking {
        app.startBooking()
        // The fetch fails in mapping, and the backend's offer table stays empty.
        val fare = fares.fetchFare() as Result.Error
        assertEquals("Unable to map input data to a valid request body", fare.error?.message)
        assertTrue(app.backend.area<BookingArea>().offers.isEmpty())
    }
}
