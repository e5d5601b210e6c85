/*
 * Places bookings through BookingBackend, moves them on through the backend's booking, maps and
 * payment areas, then calls lookup(true) on the use case built over the repository and the store.
 * The call returns what the store already holds, and the server's copy is written to the store in
 * the background. Each test therefore polls store.currentState() every 10 ms, for up to five
 * seconds, until the server's data has arrived. The tests cover status and driver, a saved card
 * with the driver's position, a booked extra, and a booking that has no id.
 */
package app.currentbooking

import app.booking.BookingBackend
import app.booking.domain.BookingStatus2
import app.booking.state.BookingState
import app.result.Result
import app.domain.address.DomainCoordinates
import backend.BookingArea
import backend.MapsArea
import backend.PaymentArea
import com.belronex.core.data.model.payment.PaymentMethodRequestBody
import backend.jsonOf
import app.domain.DomainAttributeExtra
import com.belronex.core.domain.model.payment.paymentMethods.DomainCard
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import payment2.AccountType
import payment2.CardBrand
import payment3.PaymentMethodApi
import payment3.PaymentMethodV2Api
import payment3.PaymentNetworkDataSource
import payment2.PaymentMethod2

/** The ride in progress: the current booking follows its state on the server. */
class FetchAndUpdateCurrentBookingAsyncUseCaseTest {
    private val app = BookingBackend()

    @After
    fun stop() = app.stop()

    @Test
    fun thePlacedBookingTakesItsStateFromTheServer() = runBlocking {
        val booking = app.placeBooking()
        app.backend.area<BookingArea>().advance(booking.id!!, "ASSIGN")
        // The server moves the ride through assignment to arrival, while the store still holds the
        // booking as it was placed.
        app.backend.area<BookingArea>().advance(booking.id!!, "ARRIVED")

        val state = FetchAndUpdateCurrentBookingAsyncUseCase(app.repository, app.store).lookup(true)

        // The stored booking comes back at once; the server's state reaches the store in the background.
        assertEquals(BookingStatus2.ASSIGNING_DRIVER, (state as BookingState.Placed).domainBooking.status)
        // The local function reads the store again on each call, and its cast fails if the store
        // holds an error.
        fun current() = (app.store.currentState() as Result.Success).data
        // The loop ends when the server's arrival reaches the store as ARRIVED_AT_PICKUP; after
        // five seconds withTimeout throws and the test fails.
        withTimeout(5_000) { while (current().status != BookingStatus2.ARRIVED_AT_PICKUP) delay(10) }
        assertEquals(booking.id, current().id)
        assertEquals("Driver", current().driver?.name)
    }

    /** The server's copy of a ride paid by a saved card still names the card, its brand and its type, and places its driver where the vehicle is. */
    @Test
    fun theFetchedRideKeepsItsCardAndPlacesItsDriver() = runBlocking {
        val payments = PaymentNetworkDataSource(app.client(PaymentMethodApi::class.java), app.client(PaymentMethodV2Api::class.java))
        // The card is made as the app makes one: the setup request returns a secret, and the
        // payment area completes the setup with it, returning the new card's id.
        val secret = (payments.setupPaymentMethod(PaymentMethodRequestBody("stripe")) as Result.SuccessResult).data.secret!!
        val card = app.backend.area<PaymentArea>().completeSetup(secret, "4242")
        // The booking is placed with only the card's id, its last four digits and the PERSONAL
        // account type.
        val booking = app.placeBooking { paymentMethod = DomainCard(card, last4 = "4242", accountType = AccountType.PERSONAL) }
        app.backend.area<MapsArea>().placeVehicle("v-1", 51.505, -0.125)
        // Vehicle v-1 is placed at a fixed point and assigned to the booking, so the driver's
        // position can be checked against it.
        app.backend.area<MapsArea>().assign(booking.id!!, "v-1")
        app.backend.area<BookingArea>().advance(booking.id!!, "ASSIGN")

        FetchAndUpdateCurrentBookingAsyncUseCase(app.repository, app.store).lookup(true)
        fun current() = (app.store.currentState() as Result.Success).data
        // Waiting for a driver works here because only the server's copy of the booking has one.
        withTimeout(5_000) { while (current().driver == null) delay(10) }
        assertEquals(card, (current().paymentMethod as DomainCard).id)
        // The card was placed without a brand, so VISA comes back with the server's copy.
        assertEquals(CardBrand.VISA, (current().paymentMethod as DomainCard).brand)
        assertEquals(PaymentMethod2.personalCard, current().paymentMethodType)
        // The driver is placed at the exact coordinates the vehicle was given.
        assertEquals(DomainCoordinates(51.505, -0.125), current().driver?.currentPosition?.coordinates)
    }

    /** A ride booked with an extra of its offer is confirmed, and the server's copy names the extra with its name and price. */
    @Test
    fun theFetchedRideKeepsTheExtraItWasBookedWith() = runBlocking {
        // The extra is added to what the backend's offers carry, with a display name and a price
        // of 5.0.
        app.backend.area<BookingArea>().offerExtras.add(jsonOf("code" to "CHILD_SEAT", "displayName" to "Child seat", "price" to 5.0))
        // The booking is placed with the extra's code alone.
        val booking = app.placeBooking { attributeExtras = listOf(DomainAttributeExtra(code = "CHILD_SEAT")) }

        FetchAndUpdateCurrentBookingAsyncUseCase(app.repository, app.store).lookup(true)
        fun current() = (app.store.currentState() as Result.Success).data
        // The display name arrives only with the server's copy, so its presence marks the fetch as
        // stored.
        withTimeout(5_000) { while (current().attributeExtras?.firstOrNull()?.displayName == null) delay(10) }
        assertEquals(booking.id, current().id)
        assertEquals(listOf(DomainAttributeExtra("CHILD_SEAT", 5.0, "Child seat")), current().attributeExtras)
    }

    @Test
    fun aBookingWithoutIdIsNotPlacedAndNotFetched() = runBlocking {
        app.startBooking()
        val state = FetchAndUpdateCurrentBookingAsyncUseCase(app.repository, app.store).lookup(true)
        // A booking only started, never placed, has no id, so lookup answers NotPlaced.
        assertTrue(state is BookingState.NotPlaced)
    }
}
