package com.belronex.passengerapp.presentation.screens.booking.offerscreen

import androidx.compose.ui.platform.ComposeView
import app.booking.domain.Booking2
import app.domain.address.DomainCoordinates
import app.injection.AppComponent
import app.parcel.DomainCash
import backend.Backend
import backend.BookingArea
import backend.UserArea
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.passengerapp.PassengerAppApplication
import com.belronex.passengerapp.presentation.screens.booking.elnovia.zalvobex.ZalvoBexFragment
import com.belronex.passengerapp.presentation.screens.bookingactivity.openBookingScreen
import com.belronex.passengerapp.presentation.screens.login.waitFor
import io.sentry.Sentry
import org.junit.After
import org.junit.BeforeClass
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class OfferFragmentTest {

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
     * On the booking screen, the coordinator's move from the address search opens the offer screen, which shows the route's offer with its fare and a book
     * button; booking places the ride with that offer on the backend, closes the offer screen and shows
     * the wait for a driver.
     */
    @Test
    fun theOfferScreenShowsTheRoutesOfferAndBooksIt() {
        val offers = Backend.shared.area<BookingArea>().offers
        val screen = openBookingScreen()
        val app = RuntimeEnvironment.getApplication()
        val graph = (app as PassengerAppApplication).a() as AppComponent
        graph.currentBookingRepositoryProvider.get().save(Booking2(
            pickupAddress = DomainAddress(description = "Pickup street 1", coordinates = DomainCoordinates(51.50, -0.12)),
            destinationAddress = DomainAddress(description = "Destination road 2", coordinates = DomainCoordinates(51.52, -0.10)),
        ).also { it.paymentMethod = DomainCash() })

        // The address search's move to the offer screen opens it in the booking sheet.
        graph.createPlaceBookingCoordinator().onBackPressed()
        val offer = waitFor { screen.supportFragmentManager.findFragmentById(com.belronex.passengerapp.R.id.id_7f090057) as? OfferFragment }!!
        val view = offer.requireView().findViewById<ComposeView>(com.belronex.passengerapp.R.id.id_7f090154)
        assertNotNull(view.printTree(), waitFor { view.printTree().takeIf { tree -> offers.values.any { it["name"].asString in tree } } })
        assertNotNull(view.printTree(), waitFor { offer.viewModel.uiState.value.currentOffer?.fare?.takeIf { it.isNotEmpty() && it in view.printTree() } })

        val chosen = offer.viewModel.uiState.value.currentOffer!!.id
        view.rootNode().requireText(app.getString(com.belronex.passengerapp.R.string.booking_book_now)).performClick()
        val user = Backend.shared.area<UserArea>().accountFor("+15550100")
        // The ride is placed for the signed-in passenger with the offer the screen showed.
        assertNotNull(waitFor {
            Backend.shared.area<BookingArea>().bookings.values.firstOrNull { it["userId"]?.asString == user && it["offerId"]?.asString == chosen }
        })
        assertNotNull(waitFor { (!offer.isAdded).takeIf { it } })
        // The booked ride waits for its driver in the booking sheet.
        val waiting = waitFor { screen.supportFragmentManager.findFragmentById(com.belronex.passengerapp.R.id.id_7f090057) as? ZalvoBexFragment }!!
        val tree = waiting.requireView().findViewById<ComposeView>(com.belronex.passengerapp.R.id.id_7f090147)
        assertNotNull(tree.printTree(), waitFor { tree.printTree().takeIf { app.getString(com.belronex.passengerapp.R.string.confirmed) in it } })
    }
}
