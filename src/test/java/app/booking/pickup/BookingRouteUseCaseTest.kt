/*
 * Tests BookingRouteUseCase and FetchCurrentOfferUseCaseImpl, which share one
 * InMemoryFleetRepository. The route use case asks the backend for the current booking's offers
 * and stores them as fleets. The offer use case then looks offers up in those stored fleets. So
 * getCurrentBookingRoute has to run before fetchOffer in the first test.
 */
package app.booking.pickup

import app.booking.BookingBackend
import app.coverage.CoverageResult
import app.result.Result
import app.usecase.fetchcurrentoffer.FetchCurrentOfferUseCaseImpl
import backend.BookingArea
import fleet.memory.InMemoryFleetRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/** The ride offers for the booking's route: fetched, kept as the current fleets, and one chosen. */
class BookingRouteUseCaseTest {
    private val app = BookingBackend()
    private val fleets = InMemoryFleetRepository()
    /**
     * fleets is passed to both use cases, so whatever the route stores is what fetchOffer
     * searches.
     */
    private val route = BookingRouteUseCase(app.inMemory, fleets, app.offers)
    private val offer = FetchCurrentOfferUseCaseImpl(app.inMemory, fleets)

    @After
    fun stop() = app.stop()

    @Test
    fun theRouteOffersBecomeTheCurrentFleetsAndTheChosenOneIsFound() = runBlocking {
        app.startBooking()

        val found = (route.getCurrentBookingRoute() as CoverageResult.SuccessResult).data

        val served = app.backend.area<BookingArea>().offers.values.toList()
        // The route yields exactly one fleet, and its offers match every served offer in the
        // backend's order.
        assertEquals(served.map { it["id"].asString }, found.fleets.single().offers.map { it.id })
        // The result returned by the route and the fleets stored in the repository must be equal.
        assertEquals(found, (fleets.fetchFleets() as Result.Success).data)
        val second = served[1]["id"].asString
        assertEquals(second, (offer.fetchOffer(second) as Result.Success).data.id)
        // An offer id the fleets do not hold falls back to the first offer.
        assertEquals(served[0]["id"].asString, (offer.fetchOffer("offer-0") as Result.Success).data.id)
    }

    @Test
    fun aBookingWithoutDestinationAsksForNoOffers() = runBlocking {
        app.startBooking().also { it.destinationAddress = null; app.store.save(it) }
        val result = route.getCurrentBookingRoute() as CoverageResult.ErrorResult
        assertEquals("Pickup and Destination must both be set", result.error?.message)
        // The route fails before any request is made: the backend served no offers at all.
        assertEquals(0, app.backend.area<BookingArea>().offers.size)
    }
}
