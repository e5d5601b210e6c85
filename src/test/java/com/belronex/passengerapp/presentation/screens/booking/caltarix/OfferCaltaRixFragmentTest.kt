package com.belronex.passengerapp.presentation.screens.booking.caltarix

import android.app.TimePickerDialog
import android.content.DialogInterface
import androidx.compose.ui.platform.ComposeView
import app.booking.domain.Booking2
import app.injection.AppComponent
import app.result.Result
import com.belronex.passengerapp.PassengerAppApplication
import app.domain.address.DomainCoordinates
import app.elnovia.endRideScreens
import app.parcel.DomainCash
import backend.Backend
import backend.BookingArea
import backend.PlacesArea
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.passengerapp.R
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import com.belronex.passengerapp.presentation.screens.paymentauthorization.bookFromTheOffer
import com.belronex.passengerapp.presentation.screens.paymentauthorization.shownDialogTitled
import com.belronex.passengerapp.presentation.screens.paymentauthorization.waitWhilePolling
import io.sentry.Sentry
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/**
 * A ride picked up at an airport: booking it from the offer screen asks for the flight first, and the
 * flight given there reaches the backend with the booking.
 */
@RunWith(RobolectricTestRunner::class)
class OfferCaltaRixFragmentTest {

    /** The backend, started before the application, whose API clients read its address as they are built. */
    companion object {
        @BeforeClass @JvmStatic fun backend() { Backend.shared }
    }

    @After
    fun close() = endRideScreens().also { Sentry.close() }

    /** A ride to an airport asks for no flight, only the terminal, passengers and bags, which are confirmed when complete. */
    @Test
    fun aRideToAnAirportIsBookedWithItsTerminalAndPassengers() {
        Backend.shared.area<PlacesArea>().addPlace("Airport terminal 2", 51.47, -0.45, "airport")
        val pickup = DomainAddress(description = "Harbour road 4", coordinates = DomainCoordinates(51.53, -0.11))
        val screen = bookFromTheOffer(Booking2(pickupAddress = pickup).also { it.paymentMethod = DomainCash() }, "airport", "Airport terminal 2")

        val sheet = waitWhilePolling { screen.supportFragmentManager.fragments.firstOrNull { it is OfferCaltaRixFragment && it.view != null } }!!
        val view = sheet.requireView() as ComposeView
        val confirm = screen.getString(R.string.flight_tracker_confirm)
        assertNotNull(view.printTree(), waitWhilePolling { view.rootNode().findText(confirm) })
        assertNull(view.rootNode().findText(screen.getString(R.string.flight_tracker_edit_text_name_hint)))
        view.rootNode().requireText(screen.getString(R.string.flight_tracker_edit_text_address_hint)).performTextReplacement("T2")
        // Passengers cleared once the confirm shows (typing does not check the form again) are refused: the error shows, nothing is booked.
        val passengers = "PassengerTextField-" + screen.getString(R.string.flight_tracker_edit_phone_number_hint)
        view.rootNode().requireText(passengers).performTextReplacement("")
        view.rootNode().requireText(confirm).performClick()
        assertNotNull(waitWhilePolling { shownDialogTitled(screen.getString(R.string.dialog_request_generic_failure_headline)) })
        assertNull(bookedTo("destination", "Airport terminal 2"))
        view.rootNode().requireText(passengers).performTextReplacement("2")
        view.rootNode().requireText(confirm).performClick()

        val booked = waitWhilePolling { bookedTo("destination", "Airport terminal 2") }!!
        val flight = booked.getAsJsonObject("bookingProperties").getAsJsonObject("flightInfo")
        assertEquals("T2", flight["terminal"].asString)
        assertEquals(2, flight["totalPassengers"].asInt)
        assertNotNull(waitWhilePolling { screen.supportFragmentManager.fragments.none { it is OfferCaltaRixFragment }.takeIf { it } })
    }

    @Test
    fun theFlightGivenIsBookedWithTheRide() {
        // The flight form opens over the offer with the pickup's flight fields; nothing is booked yet.
        val (screen, view) = openFlightForm("Airport terminal 5", "Harbour road 3")
        val airline = screen.getString(R.string.flight_tracker_edit_text_name_hint)
        assertNotNull(view.printTree(), waitWhilePolling { view.rootNode().findText(airline) })
        assertNull(bookedTo("origin", "Airport terminal 5"))
        view.rootNode().requireText(airline).performTextReplacement("Skyways")
        view.rootNode().requireText(screen.getString(R.string.flight_tracker_edit_text_number_hint)).performTextReplacement("sk 123")
        // The arrival time is picked on the booking screen's time picker.
        view.rootNode().requireText(screen.getString(R.string.flight_tracker_edit_text_arrival_time_hint)).performClick()
        val picker = waitWhilePolling { ShadowDialog.getLatestDialog() as? TimePickerDialog }!!
        picker.updateTime(14, 30)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // The complete flight can be confirmed: the form closes and the ride is booked with it.
        val confirm = screen.getString(R.string.flight_tracker_confirm)
        assertNotNull(view.printTree(), waitWhilePolling { view.rootNode().findText(confirm) })
        view.rootNode().requireText(confirm).performClick()
        val booked = waitWhilePolling { bookedTo("origin", "Airport terminal 5") }!!
        val flight = booked.getAsJsonObject("bookingProperties").getAsJsonObject("flightInfo")
        assertEquals("SK 123", flight["number"].asString)
        assertEquals("Skyways", flight["airline"].asString)
        assertNotNull(waitWhilePolling { screen.supportFragmentManager.fragments.none { it is OfferCaltaRixFragment }.takeIf { it } })
    }

    /**
     * The close icon is the form's skip: the ride is booked without a flight and the form closes; the booking placed
     * resets the booking being made, the form's seen flag with it, so the next ride asks for its flight again.
     */
    @Test
    fun closingTheFormBooksTheRideWithoutAFlight() {
        val (screen, view) = openFlightForm("Airport terminal 3", "Harbour road 5")
        val close = screen.getString(R.string.accessibility_button_close)
        assertNotNull(view.printTree(), waitWhilePolling { view.rootNode().findText(close) })
        view.rootNode().requireText(close).performClick()

        val booked = waitWhilePolling { bookedTo("origin", "Airport terminal 3") }!!
        assertNull(booked.getAsJsonObject("bookingProperties")?.getAsJsonObject("flightInfo")?.get("number"))
        assertNotNull(waitWhilePolling { screen.supportFragmentManager.fragments.none { it is OfferCaltaRixFragment }.takeIf { it } })
        val seen = ((RuntimeEnvironment.getApplication() as PassengerAppApplication).generatedComponent() as AppComponent).flightRulesProvider.get()
        assertNotNull(waitWhilePolling { (seen.observe() as? Result.ErrorResult) })
    }

    /** Books a ride from the airport [terminal] to [place] (a new place) on the offer screen: the screen and the flight form it opens. */
    private fun openFlightForm(terminal: String, place: String): Pair<BookingActivity, ComposeView> {
        Backend.shared.area<PlacesArea>().addPlace(place, 51.53, -0.11)
        val airport = DomainAddress(description = terminal, coordinates = DomainCoordinates(51.47, -0.45), types = listOf("airport"))
        val screen = bookFromTheOffer(Booking2(pickupAddress = airport).also { it.paymentMethod = DomainCash() }, "harbour", place)
        val sheet = waitWhilePolling { screen.supportFragmentManager.fragments.firstOrNull { it is OfferCaltaRixFragment && it.view != null } }!!
        return screen to sheet.requireView() as ComposeView
    }

    /** The ride booked at the backend whose [end] (origin or destination) is [address]. */
    private fun bookedTo(end: String, address: String) =
        Backend.shared.area<BookingArea>().bookings.values.lastOrNull { it.getAsJsonObject(end)?.get("address")?.asString == address }
}
