package com.belronex.passengerapp.presentation.screens.pairing

import androidx.compose.ui.platform.ComposeView
import app.booking.domain.Booking2
import app.booking.offer.isSettled
import app.domain.address.DomainCoordinates
import app.injection.AppComponent
import backend.Backend
import backend.PairingArea
import backend.PlacesArea
import backend.BookingArea
import com.belronex.passengerapp.presentation.screens.pairing.finalization.payment.PairingFinalizationPaymentMethodListBottomSheetFragment
import backend.jsonOf
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.passengerapp.PassengerAppApplication
import com.belronex.passengerapp.R
import com.belronex.passengerapp.presentation.screens.bookingactivity.openBookingScreen
import com.belronex.passengerapp.presentation.screens.bootomsheets.pickupAddressFragment.PickupAddressFragment
import com.belronex.passengerapp.presentation.screens.login.waitFor
import com.belronex.passengerapp.presentation.screens.pairing.infoselection.PairingInfoSelectionFragment
import io.sentry.Sentry
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import com.belronex.passengerapp.presentation.screens.pairing.codevalidation.PairingCodeValidationFragment
import com.belronex.passengerapp.presentation.screens.pairing.finalization.PairingFinalizationFragment
import com.belronex.passengerapp.presentation.screens.pairing.finalization.destination.PairingDestinationFragment
import org.robolectric.Robolectric
import app.pairing3.ConfirmPairingInfoUseCaseImpl
import app.status.Outcome
import kotlinx.coroutines.runBlocking
import navigation.NavigationParams
import app.result.Result
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PairingFlowTest {

    /**
     * The pickup sheet's pairing chip opens the info selection in the booking sheet; a trip's
     * reference searched there lists the trip, and picking it starts its pairing at the backend; its
     * code validated, the paired trip goes on to its finalization.
     */
    @Test
    fun aTripSearchedFromThePairingChipIsPaired() {
        val pairing = Backend.shared.area<PairingArea>()
        pairing.startTrip("KERB-31", origin = jsonOf("latitude" to 51.5, "longitude" to -0.1, "address" to "Kerb Street 1"))
        Backend.shared.area<PlacesArea>().addPlace("Mill Lane 9", 51.52, -0.12)
        val screen = openBookingScreen("+15550331") {
            graph().currentBookingRepositoryProvider.get()
                .save(Booking2(pickupAddress = DomainAddress(description = "Dock Road 3", coordinates = DomainCoordinates(51.5, -0.1))))
        }
        assertNotNull(waitFor { screen.supportFragmentManager.findFragmentById(R.id.id_7f090057) as? PickupAddressFragment })
        // The pickup sheet's pairing chip shows over the map, and a tap on it starts the pairing.
        val chips = screen.binding.composeFab
        waitFor { chips.rootNode().findText(screen.getString(R.string.delivery_buttonRideShare)) }!!.performClick()

        val selection = waitFor { (screen.supportFragmentManager.findFragmentById(R.id.id_7f090057) as? PairingInfoSelectionFragment)?.takeIf { it.view != null } }!!
        val tree = selection.requireView() as ComposeView
        assertNotNull(waitFor { true.takeIf { selection.viewModel.isSettled() } })
        tree.rootNode().requireText(screen.getString(R.string.string_7f1302a7)).performTextReplacement("KERB-31")
        tree.rootNode().walk().first { "image(Search)" in it.describe() }.performClick()
        assertNotNull(tree.printTree(), waitFor { tree.rootNode().findText("driver-kerb") })
        tree.rootNode().requireText("driver-kerb").performClick()

        // The trip confirmed at the backend goes on to its code validation, on the booking screen.
        val started = waitFor {
            generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
                .firstOrNull { it.hasExtra("EXTRA_NAVIGATION_PARAMS") }
        }!!
        val params = started.getParcelableExtra<NavigationParams>("EXTRA_NAVIGATION_PARAMS") as NavigationParams.ConfirmPairing
        assertEquals("KERB-31", params.pairingInfo.bookingReferenceId)
        assertTrue(params.pairingIntentId.isNotEmpty())

        // There the code sent for the trip is typed and submitted; the paired trip is the current booking.
        val paired = Robolectric.buildActivity(BookingActivity::class.java, started).setup().get()
        val codeSheet = waitFor { (paired.supportFragmentManager.findFragmentById(R.id.id_7f090057) as? PairingCodeValidationFragment)?.takeIf { it.view != null } }!!
        val code = waitFor { pairing.sentCodes[params.pairingIntentId] }!!
        val codeTree = codeSheet.requireView() as ComposeView
        codeTree.rootNode().requireText(paired.getString(R.string.pairing_code_placeholder)).performTextReplacement(code)
        // Submitting is offered once the screen shows the typed code as one that can have been sent.
        assertNotNull(waitFor { runCatching { codeTree.rootNode().requireText(paired.getString(R.string.submit_button_text)).performClick() }.getOrNull() })
        val booking = waitFor { (graph().currentBookingRepositoryProvider.get().currentState() as? Result.SuccessResult)?.data?.takeIf { it.pairingIntentId == params.pairingIntentId } }
        assertNotNull(codeTree.printTree(), booking)

        // The paired trip goes on to its finalization: the checkout, with its destination, payment and confirmation.
        val finalization = waitFor { (paired.supportFragmentManager.findFragmentById(R.id.id_7f090057) as? PairingFinalizationFragment)?.takeIf { it.view != null } }!!
        val checkout = finalization.requireView() as ComposeView
        assertNotNull(checkout.printTree(), waitFor { checkout.rootNode().findText("CheckoutConfirm") })
        // The paired trip is not placed yet, so its driver is shown: by name alone, the trip's vehicle giving no description.
        assertNotNull(checkout.printTree(), waitFor { checkout.printTree().takeIf { paired.getString(R.string.pm_pairing_title) in it } })
        assertNotNull(checkout.printTree(), checkout.rootNode().walk().firstOrNull { it.texts == listOf("Driver") })

        // Confirmed with no destination, the finalization asks for one; choosing a destination clears that error.
        val noDestination = paired.getString(R.string.string_7f13029d)
        checkout.rootNode().requireText("CheckoutConfirm").performClick()
        assertNotNull(checkout.printTree(), waitFor { checkout.printTree().takeIf { noDestination in it } })
        // Its destination opens the destination search in the sheet, on the trip's address fields.
        checkout.rootNode().requireText("CheckoutDestination").performClick()
        val search = waitFor { (paired.supportFragmentManager.findFragmentById(R.id.id_7f090057) as? PairingDestinationFragment)?.takeIf { it.view != null } }!!
        val searchTree = search.requireView() as ComposeView
        assertNotNull(searchTree.printTree(), waitFor { searchTree.rootNode().findText("addressFields") })
        // The search edits the paired booking: a place picked there is its destination, which the finalization shows.
        assertEquals(params.pairingIntentId, waitFor { search.viewModel.currentAddress.pairingIntentId })
        assertNotNull(waitFor { true.takeIf { search.viewModel.isSettled() } })
        searchTree.rootNode().requireText(paired.getString(R.string.label_location)).performTextReplacement("mill")
        assertNotNull(searchTree.printTree(), waitFor { searchTree.rootNode().findText("Mill Lane 9") })
        searchTree.rootNode().requireText("Mill Lane 9").performClick()
        val shown = waitFor { (paired.supportFragmentManager.findFragmentById(R.id.id_7f090057) as? PairingFinalizationFragment)?.view as? ComposeView }!!
        assertNotNull(shown.printTree(), waitFor { shown.printTree().takeIf { "Mill Lane 9" in it } })
        assertFalse(shown.printTree(), noDestination in shown.printTree())
        val destined = (graph().currentBookingRepositoryProvider.get().currentState() as Result.SuccessResult).data
        assertEquals(params.pairingIntentId, destined.pairingIntentId)
        assertEquals("Kerb Street 1", destined.pickupAddress?.description)

        // Confirmed with no payment method, the finalization asks for one: its payment list opens, and nothing is placed.
        shown.rootNode().requireText("CheckoutConfirm").performClick()
        assertNotNull(waitFor { paired.supportFragmentManager.fragments.firstOrNull { it is PairingFinalizationPaymentMethodListBottomSheetFragment } })
        assertTrue(Backend.shared.area<BookingArea>().bookings.values.none { it["paired"]?.asBoolean == true && it["bookingReferenceId"]?.asString == "KERB-31" })
    }

    /** A reference no trip has lists nothing on the info selection and says so. */
    @Test
    fun aReferenceWithNoTripListsNothing() {
        openBookingScreen("+15550333")
        val selection = graph().createPairingInfoSelectionViewModel()
        selection.onSearchQueryChange("KERB-NONE")
        val said = waitFor { selection.errorMessage.value }
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.pairing_info_no_search_results), said?.error)
        assertTrue(selection.pairingSuggestions.value!!.isEmpty())
    }

    /** A code other than the one sent is refused on the code sheet, and the trip stays unpaired. */
    @Test
    fun aWrongCodeIsRefusedAndPairsNothing() {
        val pairing = Backend.shared.area<PairingArea>()
        pairing.startTrip("KERB-32")
        openBookingScreen("+15550332")
        val client = graph().createPairingNetworkDataSource()
        val trip = runBlocking { (client.fetchPairingInfo("KERB-32") as Result.SuccessResult).data.single() }
        val intent = runBlocking { (ConfirmPairingInfoUseCaseImpl(client).confirmPairingInfo("KERB-32", trip.fleetId) as Outcome.Success).data.id }
        val codeSheet = graph().createPairingCodeValidationViewModel()
        codeSheet.start(trip, intent)
        val sent = waitFor { pairing.sentCodes[intent] }!!

        val wrong = if (sent == "123456") "654321" else "123456"
        codeSheet.onConfirmPressed(wrong)

        val refused = waitFor { codeSheet.errorMessage.value }
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.modal_pairingCodeInvalid_message, wrong), refused?.error)
        assertTrue("KERB-32" in pairing.trips)
    }

    @After
    fun close() = Sentry.close()

    /** The backend replacement starts before the application, whose API clients read its address as they are built. */
    companion object {
        @BeforeClass @JvmStatic fun backend() = Backend.shared.let { }
    }
}

private fun graph() = (RuntimeEnvironment.getApplication() as PassengerAppApplication).generatedComponent() as AppComponent
