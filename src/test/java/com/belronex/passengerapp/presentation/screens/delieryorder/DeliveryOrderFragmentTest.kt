package com.belronex.passengerapp.presentation.screens.delieryorder

import androidx.compose.ui.platform.ComposeView
import app.booking.domain.Booking2
import app.booking.pickup.FetchDeliveryFleetsUseCase
import app.domain.address.DomainCoordinates
import app.injection.AppComponent
import app.offer.FetchAndSaveOfferUseCase
import app.parcel.DomainCash
import backend.Backend
import backend.BookingArea
import backend.UserArea
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.passengerapp.PassengerAppApplication
import com.belronex.passengerapp.R
import com.belronex.passengerapp.presentation.screens.bookingactivity.openBookingScreen
import com.belronex.passengerapp.presentation.screens.login.waitFor
import io.sentry.Sentry
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import zenvavel.SaveNotPlacedZenvaVelUseCase

@RunWith(RobolectricTestRunner::class)
class DeliveryOrderFragmentTest {

    companion object {
        /** Started before the application, whose API clients read its address as they are built. */
        @BeforeClass
        @JvmStatic
        fun backend() {
            Backend.shared
        }
    }

    @After
    fun close() = Sentry.close()

    /**
     * The booking screen hands a route with a delivery offer on to the delivery coordinator, which
     * opens the delivery order in the booking sheet; with an order reference typed, booking places
     * the delivery on the backend with that reference and the offer, and the order screen closes.
     */
    @Test
    fun aDeliveryIsOrderedFromTheBookingScreen() {
        val app = RuntimeEnvironment.getApplication()
        val screen = openBookingScreen()
        val graph = (app as PassengerAppApplication).a() as AppComponent
        graph.currentBookingRepositoryProvider.get().save(Booking2(
            pickupAddress = DomainAddress(description = "Customer road 2", coordinates = DomainCoordinates(51.52, -0.10)),
            destinationAddress = DomainAddress(description = "Warehouse street 1", coordinates = DomainCoordinates(51.50, -0.12)),
        ).also { it.paymentMethod = DomainCash() })
        val inMemory = graph.createFetchCurrentInMemoryBookingUseCase()
        val offer = runBlocking {
            FetchAndSaveOfferUseCase(
                FetchDeliveryFleetsUseCase(inMemory, graph.createOfferNetworkDataSource()),
                SaveNotPlacedZenvaVelUseCase(inMemory, graph.createCurrentBookingHolder()),
            ).fetchOffer()
        }
        val offerId = (offer as domain.result.Result.Success).data.id

        // The booking screen's hand-off swaps the route's ends and opens the delivery order.
        runBlocking { graph.createPlaceBookingCoordinator().checkStatus() }
        val order = waitFor { screen.supportFragmentManager.findFragmentById(R.id.id_7f090057) as? DeliveryOrderFragment }!!
        val view = order.requireView() as ComposeView
        assertNotNull(view.printTree(), waitFor { view.printTree().takeIf { "Warehouse street 1" in it && "Customer road 2" in it } })
        view.rootNode().requireText(app.getString(R.string.booking_parcel_order_reference_subtitle)).performTextReplacement("ORDER-42")
        view.rootNode().requireText(app.getString(R.string.booking_book_now)).performClick()

        val user = Backend.shared.area<UserArea>().accountFor("+15550100")
        val booking = waitFor {
            Backend.shared.area<BookingArea>().bookings.values.firstOrNull { it["userId"]?.asString == user && it["orderReference"]?.asString == "ORDER-42" }
        }
        assertEquals(offerId, booking!!["offerId"].asString)
        assertNotNull(waitFor { (!order.isAdded).takeIf { it } })
    }
}
