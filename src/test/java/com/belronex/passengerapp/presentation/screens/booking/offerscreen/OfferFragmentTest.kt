package com.belronex.passengerapp.presentation.screens.booking.offerscreen

import app.elnovia.endRideScreens
import app.elnovia.startScreenStepRun
import android.app.Activity
import android.content.Intent
import com.stripe.android.CardProcessorStandIn
import backend.PaymentArea
import backend.ConfigArea
import app.parcel.DomainGooglePay
import com.google.android.gms.wallet.PaymentsStandIn
import com.belronex.core.domain.model.payment.paymentMethods.DomainCard
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import payment2.AccountType
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import org.robolectric.shadows.ShadowDialog
import app.booking.offer.isSettled
import app.booking.offer.fleetsFirstCoroutine
import app.fields.SavedAddressFieldType
import com.belronex.passengerapp.presentation.screens.addresssearch.AddressNoCoverageOnOfferErrorFragment
import androidx.compose.ui.platform.ComposeView
import app.booking.domain.Booking2
import backend.jsonOf
import app.domain.address.DomainCoordinates
import app.injection.AppComponent
import app.parcel.DomainCash
import backend.Backend
import backend.BookingArea
import backend.PlacesArea
import com.belronex.passengerapp.presentation.screens.bootomsheets.pickupAddressFragment.PickupAddressFragment
import backend.UserArea
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.passengerapp.PassengerAppApplication
import com.belronex.passengerapp.presentation.screens.booking.elnovia.zalvobex.ZalvoBexFragment
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import com.belronex.passengerapp.presentation.screens.bookingactivity.openBookingScreen
import com.belronex.passengerapp.presentation.screens.booking.prebooking.prebookingdatetimeselect.OfferDateBottomSheetFragment
import com.belronex.passengerapp.presentation.screens.login.waitFor
import io.sentry.Sentry
import org.junit.After
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNotNull
import app.location.LocationState
import app.location2.CurrentCoordinatesSource
import app.sendlocation.LocationShareStatus
import app.sendlocation.SendLivePassengerLocationUseCaseImpl
import org.junit.Test
import app.result.Result
import com.belronex.passengerapp.presentation.screens.booking.offernotes.NotesDialogFragment
import com.belronex.passengerapp.presentation.screens.booking.vehiclelist.OfferVehicleListFragment
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.belronex.passengerapp.presentation.screens.booking.paymentmethodlist.OfferPaymentMethodListBottomSheetFragment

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
    fun close() = endRideScreens().also { Sentry.close() }

    /**
     * On the booking screen, the address search's completed route opens the offer screen, which shows the route's offer with its fare and a book
     * button; booking places the ride with that offer on the backend, closes the offer screen and shows
     * the wait for a driver.
     */
    @Test
    fun theOfferScreenShowsTheRoutesOfferAndBooksIt() {
        val offers = Backend.shared.area<BookingArea>().offers
        val app = RuntimeEnvironment.getApplication()
        val (screen, offer) = openOfferScreen()
        val view = offer.requireView().findViewById<ComposeView>(com.belronex.passengerapp.R.id.id_7f090154)
        assertNotNull(view.printTree(), waitFor { view.printTree().takeIf { tree -> offers.values.any { it["name"].asString in tree } } })
        // Booked once the screen's start is done.
        assertNotNull(view.printTree(), waitFor { offer.viewModel.uiState.value.currentOffer?.fare?.takeIf { it.isNotEmpty() && it in view.printTree() && offer.viewModel.isSettled() } })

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
        // It asks once whether to share the passenger's live location; the answer is kept.
        val dontShare = app.getString(com.belronex.passengerapp.R.string.dont_share_location)
        tree.rootNode().requireText(dontShare).performClick()
        assertNotNull(tree.printTree(), waitFor { tree.printTree().takeIf { dontShare !in it } })
        val graph = (app as PassengerAppApplication).generatedComponent() as AppComponent
        val noLocation = object : CurrentCoordinatesSource {
            override suspend fun fetchCurrentLocationCoordinates(fallbackAllowed: Boolean) = LocationState.LocationPermissionMissing
        }
        val sharing = SendLivePassengerLocationUseCaseImpl(noLocation, graph.createBookingRepository(), graph.appPreferencesProvider.get())
        assertEquals(LocationShareStatus.OFF, sharing.getLocationShareStatus())
    }

    /**
     * A pickup outside the served areas gets no offers: the offer screen hides its layout in the
     * booking sheet and says so in a dialog, whose button fetches the offers again: once the area is served, they show.
     */
    @Test
    fun aPickupOutsideCoverageShowsTheNoCoverageDialog() {
        val app = RuntimeEnvironment.getApplication()
        val (_, offer) = openOfferScreen(DomainCoordinates(55.95, -3.19))
        val dialog = waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }!!
        assertEquals(app.getString(com.belronex.passengerapp.R.string.default_service_dialog_no_shown_body), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertNotNull(waitFor { true.takeIf { offer.requireView().visibility == android.view.View.GONE } })
        val areas = Backend.shared.area<ConfigArea>().serviceAreas
        areas.add(Triple(55.95, -3.19, 10_000.0))
        try {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            assertNotNull(waitFor { offer.viewModel.uiState.value.currentOffer?.fare?.takeIf { it.isNotEmpty() } })
            assertNotNull(waitFor { true.takeIf { offer.requireView().visibility == android.view.View.VISIBLE } })
        } finally {
            areas.removeLast()
        }
    }

    /**
     * The offer's pickup move (the address move the graph hands the view model, with false) opens
     * the no-coverage error's route search in the booking sheet, on the pickup field.
     */
    @Test
    fun theOffersPickupMoveOpensTheNoCoverageSearchOnThePickup() {
        val (screen, offer) = openOfferScreen()
        runBlocking { offer.viewModel.fleetsFirstCoroutine() }
        val search = waitFor { screen.supportFragmentManager.findFragmentById(com.belronex.passengerapp.R.id.id_7f090057) as? AddressNoCoverageOnOfferErrorFragment }!!
        assertNotNull(waitFor { search.viewModel.selectedFieldType?.takeIf { it == SavedAddressFieldType } })
    }

    /** The drop-off marker tapped on the offer screen's map opens the route search on the destination (the offer's address change). */
    @Test
    fun theDropoffMarkerTappedOnTheMapOpensTheSearchOnTheDestination() {
        val (screen, _) = openOfferScreen()
        val marker = waitFor { screen.markerHolder.destinationMarker?.takeIf { it.tag != null } }!!
        screen.consumerMap!!.googleMap.clickMarker(marker)
        val search = waitFor { screen.supportFragmentManager.findFragmentById(com.belronex.passengerapp.R.id.id_7f090057) as? com.belronex.passengerapp.presentation.screens.addresssearch.AddressForOfferFragment }!!
        assertNotNull(waitFor { search.viewModel.selectedFieldType?.takeIf { it == app.fields.CurrentLocationFieldType } })
    }

    /**
     * Where Google Pay can pay and the ride is paid otherwise, the offer screen offers Google Pay
     * once as it opens; its yes makes Google Pay the booking's payment method.
     */
    @Test
    fun theOfferScreenOffersGooglePayAndItsYesPaysWithIt() {
        val settings = Backend.shared.area<ConfigArea>().settings.getAsJsonObject("paymentMethodSettings")
        settings.addProperty("isGooglePayEnabled", true)
        PaymentsStandIn.readyToPay(null)
        try {
            val app = RuntimeEnvironment.getApplication()
            openOfferScreen()
            val dialog = waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }!!
            assertEquals(app.getString(com.belronex.passengerapp.R.string.native_pay_dialog_body), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
            assertEquals(android.view.View.VISIBLE, dialog.findViewById<android.widget.ImageView>(android.R.id.icon)!!.visibility)
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            val graph = (app as PassengerAppApplication).generatedComponent() as AppComponent
            assertNotNull(waitFor { (graph.currentBookingRepositoryProvider.get().currentState() as Result.Success).data.paymentMethod as? DomainGooglePay })
        } finally {
            settings.addProperty("isGooglePayEnabled", false)
            PaymentsStandIn.reset()
        }
    }

    /**
     * The Google Pay sheet's payment data, back on the offer screen, is made a payment method at the
     * card processor, which becomes the booking's, and the ride is booked with it.
     */
    @Test
    fun theGooglePaySheetsDataBecomesTheProcessorsMethodAndBooks() {
        val app = RuntimeEnvironment.getApplication()
        val (_, offer) = openOfferScreen()
        val graph = (app as PassengerAppApplication).generatedComponent() as AppComponent
        val user = Backend.shared.area<UserArea>().accountFor("+15550100")
        // The sheet opens from the book button, so the route's offer is there when its data comes back,
        // and the screen's start is done (a booking sent before it may find the fare not yet priced).
        waitFor { offer.viewModel.uiState.value.currentOffer?.fare?.takeIf { it.isNotEmpty() && offer.viewModel.isSettled() } }!!
        CardProcessorStandIn.approve()
        try {
            offer.onActivityResult(555, Activity.RESULT_OK, Intent().putExtra("com.google.android.gms.wallet.PaymentData", "{\"apiVersion\":2}"))
            val method = waitFor { (graph.currentBookingRepositoryProvider.get().currentState() as Result.Success).data.paymentMethod as? DomainGooglePay }!!
            assertNotNull(waitFor { Backend.shared.area<BookingArea>().bookings.values.firstOrNull { it["userId"]?.asString == user && it.getAsJsonObject("payment")?.toString()?.contains(method.id!!) == true } })
        } finally {
            CardProcessorStandIn.reset()
        }
    }

    /** Payment data the card processor declines leaves the ride's method as it was and says so. */
    @Test
    fun googlePayDataThatTheProcessorDeclinesShowsAnError() {
        val app = RuntimeEnvironment.getApplication()
        val (_, offer) = openOfferScreen()
        val graph = (app as PassengerAppApplication).generatedComponent() as AppComponent
        offer.onActivityResult(555, Activity.RESULT_OK, Intent().putExtra("com.google.android.gms.wallet.PaymentData", "{\"apiVersion\":2}"))
        val dialog = waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }!!
        assertEquals(app.getString(com.belronex.passengerapp.R.string.error_generic), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertTrue((graph.currentBookingRepositoryProvider.get().currentState() as Result.Success).data.paymentMethod is DomainCash)
    }

    /** A Google Pay sheet that ends in an error gives the book button back, so the ride can be booked again. */
    @Test
    fun aGooglePaySheetErrorEndsTheBookButtonsLoading() {
        val (_, offer) = openOfferScreen()
        waitFor { offer.viewModel.uiState.value.bookButton?.takeIf { offer.viewModel.isSettled() } }!!
        offer.viewModel.setSubmitting(true)
        offer.onActivityResult(555, com.google.android.gms.wallet.AutoResolveHelper.RESULT_ERROR, null)
        assertEquals(false, offer.viewModel.uiState.value.bookButton?.isLoading)
    }

    /**
     * A ride paid with a business card, by a passenger who can also pay personally, first asks
     * whether the business payment is meant; its OK places the ride.
     */
    @Test
    fun aBusinessCardRideAsksFirstAndItsOkPlacesTheRide() {
        val app = RuntimeEnvironment.getApplication()
        val (_, offer) = openOfferScreen()
        val graph = (app as PassengerAppApplication).generatedComponent() as AppComponent
        lateinit var card: String
        thread { card = runBlocking { Backend.shared.area<PaymentArea>().completeSetup(graph.createPaymentRepository().getSetupIntentSecret()!!, "4242", ownerType = "business") } }.join()
        val bookings = graph.currentBookingRepositoryProvider.get()
        // A business card belongs to a business account, whose fields the booking is checked against before it is placed.
        bookings.save((bookings.currentState() as Result.Success).data.also { it.paymentMethod = DomainCard(card, last4 = "4242", accountType = AccountType.BUSINESS, businessAccountId = "account-1") })
        val view = offer.requireView().findViewById<ComposeView>(com.belronex.passengerapp.R.id.id_7f090154)
        waitFor { offer.viewModel.uiState.value.currentOffer?.fare?.takeIf { it.isNotEmpty() && it in view.printTree() && offer.viewModel.isSettled() } }!!
        view.rootNode().requireText(app.getString(com.belronex.passengerapp.R.string.booking_book_now)).performClick()

        // The prompt is InfoDialog: its message, and OK on the right.
        val dialog = waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }!!
        assertEquals(app.getString(com.belronex.passengerapp.R.string.payment_type_selected_dialog_message), dialog.findViewById<TextView>(com.belronex.passengerapp.R.id.tvMessage)!!.text.toString())
        dialog.findViewById<android.widget.Button>(com.belronex.passengerapp.R.id.btnOk)!!.performClick()
        val user = Backend.shared.area<UserArea>().accountFor("+15550100")
        assertNotNull(waitFor { Backend.shared.area<BookingArea>().bookings.values.firstOrNull { it["userId"]?.asString == user && it.getAsJsonObject("payment")?.get("paymentMethodType")?.asString == "businessCard" } })
    }

    /**
     * With the duplicate-bookings feature on, a ride booked while another is under way is held back
     * by the backend and the passenger is asked first; the prompt's first button acknowledges the
     * duplicate, which the booking sent again carries, and the ride is placed.
     */
    @Test
    fun theDuplicateBookingPromptsFirstButtonPlacesTheRide() {
        val app = RuntimeEnvironment.getApplication()
        val settings = Backend.shared.area<ConfigArea>().settings
        val bookings = Backend.shared.area<BookingArea>().bookings
        val (screen, offer) = openOfferScreen()
        val view = offer.requireView().findViewById<ComposeView>(com.belronex.passengerapp.R.id.id_7f090154)
        waitFor { offer.viewModel.uiState.value.currentOffer?.fare?.takeIf { it.isNotEmpty() && it in view.printTree() && offer.viewModel.isSettled() } }!!
        // The booking screen's start looks at the passenger's rides once, and opens one under way: it has looked before the ride under way is there.
        startScreenStepRun(screen)
        val user = Backend.shared.area<UserArea>().accountFor("+15550100")
        val placed = bookings.keys.toSet()
        settings.addProperty("isDuplicateBookingsFeatureEnabled", true)
        synchronized(Backend.shared) { bookings["booking-under-way"] = jsonOf("id" to "booking-under-way", "userId" to user, "status" to "NEW") }
        try {
            view.rootNode().requireText(app.getString(com.belronex.passengerapp.R.string.booking_book_now)).performClick()
            val dialog = waitFor { (ShadowDialog.getLatestDialog() as? android.app.AlertDialog)?.takeIf { it.isShowing } }!!
            assertEquals("You already have a ride booked. Book another one?", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
            // The backend gives no title of its own, so none shows (its error code is not one).
            assertEquals("", org.robolectric.Shadows.shadowOf(dialog).title?.toString().orEmpty())
            assertTrue(synchronized(Backend.shared) { bookings.keys.all { it in placed || it == "booking-under-way" } })
            dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
            assertNotNull(waitFor { synchronized(Backend.shared) { bookings.filterKeys { it !in placed && it != "booking-under-way" }.values.firstOrNull { it["userId"]?.asString == user } } })
        } finally {
            settings.addProperty("isDuplicateBookingsFeatureEnabled", false)
            synchronized(Backend.shared) { bookings.remove("booking-under-way") }
        }
    }

    /**
     * The offer screen's prebook label opens the date and time sheet on the booking being made;
     * its reset clears the booking's time and closes the sheet.
     */
    @Test
    fun thePrebookLabelOpensTheDateAndTimeSheet() {
        val app = RuntimeEnvironment.getApplication()
        val (screen, offer) = openOfferScreen()
        val view = offer.requireView().findViewById<ComposeView>(com.belronex.passengerapp.R.id.id_7f090154)
        val label = app.getString(com.belronex.passengerapp.R.string.conditions_base1)
        waitFor { view.rootNode().findText(label) }!!.performClick()

        val sheet = waitFor { screen.supportFragmentManager.fragments.filterIsInstance<OfferDateBottomSheetFragment>().firstOrNull()?.takeIf { it.view != null } }!!
        val tree = sheet.requireView() as ComposeView
        assertNotNull(tree.printTree(), waitFor { tree.printTree().takeIf { app.getString(com.belronex.passengerapp.R.string.book_later_button) in it } })
        tree.rootNode().requireText(app.getString(com.belronex.passengerapp.R.string.reset_button)).performClick()
        assertNotNull(waitFor { (!sheet.isAdded).takeIf { it } })
    }

    /**
     * The offer screen's notes section opens the note to the driver; a note typed there and
     * confirmed is saved on the booking being made, and the sheet closes.
     */
    @Test
    fun theNotesSectionSavesANoteToTheDriver() {
        val app = RuntimeEnvironment.getApplication()
        val (screen, offer) = openOfferScreen()
        val view = offer.requireView().findViewById<ComposeView>(com.belronex.passengerapp.R.id.id_7f090154)
        waitFor { view.rootNode().findText(app.getString(com.belronex.passengerapp.R.string.booking_notes_label)) }!!.performClick()

        val notes = waitFor { screen.supportFragmentManager.fragments.filterIsInstance<NotesDialogFragment>().firstOrNull()?.takeIf { it.view != null } }!!
        val tree = notes.requireView() as ComposeView
        assertNotNull(tree.printTree(), waitFor { tree.printTree().takeIf { app.getString(com.belronex.passengerapp.R.string.note_to_driver_title) in it } })
        tree.rootNode().requireText(app.getString(com.belronex.passengerapp.R.string.note_hint)).performTextReplacement("Gate B")
        waitFor { tree.rootNode().findText(app.getString(com.belronex.passengerapp.R.string.action_next)) }!!.performClick()

        assertNotNull(waitFor { (!notes.isAdded).takeIf { it } })
        val graph = (app as PassengerAppApplication).generatedComponent() as AppComponent
        assertEquals("Gate B", (graph.currentBookingRepositoryProvider.get().currentState() as Result.Success).data.notes)
    }

    /**
     * The offer screen's payment cell opens the payment selector in the booking sheet, which lists
     * the passenger's cards; a card chosen there becomes the booking's payment method, and the
     * offer screen, shown again, pays with it.
     */
    @Test
    fun aCardChosenInThePaymentSelectorPaysForTheRide() {
        val app = RuntimeEnvironment.getApplication()
        val (screen, offer) = openOfferScreen()
        val graph = (app as PassengerAppApplication).generatedComponent() as AppComponent
        thread { runBlocking { Backend.shared.area<PaymentArea>().completeSetup(graph.createPaymentRepository().getSetupIntentSecret()!!, "4242") } }.join()
        val view = offer.requireView().findViewById<ComposeView>(com.belronex.passengerapp.R.id.id_7f090154)
        val cell = waitFor { offer.viewModel.uiState.value.selectedPaymentModel?.cellModel?.title?.takeIf { it in view.printTree() } }!!
        view.rootNode().requireText(cell).performClick()

        val selector = waitFor { screen.supportFragmentManager.findFragmentById(com.belronex.passengerapp.R.id.id_7f090057) as? OfferPaymentMethodListBottomSheetFragment }!!
        val list = waitFor { selector.view as? ComposeView }!!
        waitFor { list.rootNode().findText("ending 4242") }!!.performClick()

        val shown = waitFor { screen.supportFragmentManager.findFragmentById(com.belronex.passengerapp.R.id.id_7f090057) as? OfferFragment }!!
        assertNotNull(waitFor { ((graph.currentBookingRepositoryProvider.get().currentState() as Result.Success).data.paymentMethod as? DomainCard)?.takeIf { it.last4 == "4242" } })
        val again = shown.requireView().findViewById<ComposeView>(com.belronex.passengerapp.R.id.id_7f090154)
        assertNotNull(again.printTree(), waitFor { again.printTree().takeIf { "4242" in it } })
        // The card's full description is the cell's content description, not an error line under it (the error row's icon).
        assertTrue(again.printTree(), "drawable_7f070154" !in again.printTree())
    }

    /**
     * A card chosen in the offer's payment selector also opens its actions sheet over the booking
     * screen; its delete, once confirmed, removes the card at the backend.
     */
    @Test
    fun aCardChosenInThePaymentSelectorOpensItsActionsSheetWhoseDeleteRemovesIt() {
        val app = RuntimeEnvironment.getApplication()
        val (screen, offer) = openOfferScreen()
        val graph = (app as PassengerAppApplication).generatedComponent() as AppComponent
        val payments = graph.createPaymentRepository()
        thread { runBlocking { Backend.shared.area<PaymentArea>().completeSetup(payments.getSetupIntentSecret()!!, "4343") } }.join()
        val view = offer.requireView().findViewById<ComposeView>(com.belronex.passengerapp.R.id.id_7f090154)
        val cell = waitFor { offer.viewModel.uiState.value.selectedPaymentModel?.cellModel?.title?.takeIf { it in view.printTree() } }!!
        view.rootNode().requireText(cell).performClick()
        val selector = waitFor { screen.supportFragmentManager.findFragmentById(com.belronex.passengerapp.R.id.id_7f090057) as? OfferPaymentMethodListBottomSheetFragment }!!
        waitFor { (selector.view as? ComposeView)?.rootNode()?.findText("ending 4343") }!!.performClick()

        deleteCardOnActionsSheet(screen, com.belronex.passengerapp.presentation.screens.bootomsheets.actionbottomsheet.OfferCreditCardActionsBottomSheetFragment::class.java, payments, "4343")
    }

    /**
     * Where cards are off, the payment selector's add-payment row opens the Tormenix card number
     * dialog over the list, which checks the number as it is typed: short of a card number it shows
     * the invalid input error with saving off; a whole card number clears it and offers to save, and
     * its save goes to the Tormenix card reader, whose refusal shows as an error with the number kept.
     */
    @Test
    fun theSelectorsAddPaymentRowOpensTheTormenixCardDialog() {
        val settings = Backend.shared.area<ConfigArea>().settings.getAsJsonObject("paymentMethodSettings")
        settings.addProperty("isCreditCardEnabled", false)
        try {
            val (screen, offer) = openOfferScreen()
            val view = offer.requireView().findViewById<ComposeView>(com.belronex.passengerapp.R.id.id_7f090154)
            val cell = waitFor { offer.viewModel.uiState.value.selectedPaymentModel?.cellModel?.title?.takeIf { it in view.printTree() } }!!
            view.rootNode().requireText(cell).performClick()
            val selector = waitFor { screen.supportFragmentManager.findFragmentById(com.belronex.passengerapp.R.id.id_7f090057) as? OfferPaymentMethodListBottomSheetFragment }!!
            val list = waitFor { selector.view as? ComposeView }!!
            waitFor { list.rootNode().findText(screen.getString(com.belronex.passengerapp.R.string.payment_method_add_payment_text)) }!!.performClick()

            val label = screen.getString(com.belronex.passengerapp.R.string.card_input_dialog_text_field_card_number_label)
            fun typed(number: String): app.paymentmethodlist.TormenixAddCardModel {
                waitFor { list.rootNode().findText(label) }!!.performTextReplacement(number)
                return waitFor { selector.viewModel.uiState.value.tormenixAddCardModel.takeIf { it.cardNumber == number } }!!
            }
            val short = typed("603612")
            assertEquals(screen.getString(com.belronex.passengerapp.R.string.general_error_invalidInput) to false, short.errorMessage to short.isSaveButtonEnabled)
            val whole = typed("6036120000000000001")
            assertEquals(null to true, whole.errorMessage to whole.isSaveButtonEnabled)

            val before = ShadowDialog.getLatestDialog()
            list.rootNode().requireText(screen.getString(com.belronex.passengerapp.R.string.ok)).performClick()
            assertNotNull(waitFor { ShadowDialog.getLatestDialog()?.takeIf { it !== before && it.isShowing } })
            assertEquals("6036120000000000001", selector.viewModel.uiState.value.tormenixAddCardModel.cardNumber)
        } finally {
            settings.addProperty("isCreditCardEnabled", true)
        }
    }

    /**
     * An offer card opens the route's vehicle list; another vehicle chosen there and confirmed
     * becomes the offer screen's offer, and the list closes.
     */
    @Test
    fun theOfferCardsVehicleListChangesTheOffer() {
        val app = RuntimeEnvironment.getApplication()
        val (screen, offer) = openOfferScreen()
        val view = offer.requireView().findViewById<ComposeView>(com.belronex.passengerapp.R.id.id_7f090154)
        val current = waitFor { offer.viewModel.uiState.value.currentOffer?.takeIf { it.name in view.printTree() } }!!
        view.rootNode().requireText(current.name).performClick()

        val list = waitFor { screen.supportFragmentManager.fragments.filterIsInstance<OfferVehicleListFragment>().firstOrNull()?.takeIf { it.view != null } }!!
        val tree = list.requireView() as ComposeView
        val other = listOf("Standard", "Executive", "Van").first { it != current.name }
        // A vehicle is taken once the list's chosen offer is priced.
        assertNotNull(waitFor { true.takeIf { list.viewModel.stateSuccess.value == true } })
        waitFor { tree.rootNode().findText(other) }!!.performClick()
        assertNotNull(waitFor { true.takeIf { list.viewModel.stateSuccess.value == true } })
        tree.rootNode().requireText(app.getString(com.belronex.passengerapp.R.string.fare_offers_button_select)).performClick()

        assertNotNull(waitFor { (!list.isAdded).takeIf { it } })
        assertNotNull(waitFor { offer.viewModel.uiState.value.currentOffer?.takeIf { it.name == other } })
    }

    /**
     * The vehicle list keeps clear of the status bar: the system bars' top inset becomes the list's
     * top margin, its bottom stays at the window's edge, and no inset is left for the list's content.
     */
    @Test
    fun theVehicleListKeepsClearOfTheStatusBar() {
        val (screen, offer) = openOfferScreen()
        val view = offer.requireView().findViewById<ComposeView>(com.belronex.passengerapp.R.id.id_7f090154)
        val current = waitFor { offer.viewModel.uiState.value.currentOffer?.takeIf { it.name in view.printTree() } }!!
        view.rootNode().requireText(current.name).performClick()

        val list = waitFor { screen.supportFragmentManager.fragments.filterIsInstance<OfferVehicleListFragment>().firstOrNull()?.takeIf { it.view != null } }!!
        val root = list.requireView()
        val bars = androidx.core.view.WindowInsetsCompat.Builder()
            .setSystemWindowInsets(androidx.core.graphics.Insets.of(0, 24, 0, 48)).build()
        val left = androidx.core.view.ViewCompat.dispatchApplyWindowInsets(root, bars)
        val margins = root.layoutParams as android.view.ViewGroup.MarginLayoutParams
        assertEquals(listOf(24, 0), listOf(margins.topMargin, margins.bottomMargin))
        assertEquals(listOf(0, 0), listOf(left.systemWindowInsetTop, left.systemWindowInsetBottom))
    }

    /**
     * The vehicle list's chosen row shows its icon and its fare, the one the offer screen shows;
     * another vehicle picked there shows the fare priced for it.
     */
    @Test
    fun theVehicleListShowsTheChosenVehiclesFare() {
        val (screen, offer) = openOfferScreen()
        val view = offer.requireView().findViewById<ComposeView>(com.belronex.passengerapp.R.id.id_7f090154)
        val current = waitFor { offer.viewModel.uiState.value.currentOffer?.takeIf { !it.fare.isNullOrEmpty() && it.name in view.printTree() } }!!
        view.rootNode().requireText(current.name).performClick()

        val list = waitFor { screen.supportFragmentManager.fragments.filterIsInstance<OfferVehicleListFragment>().firstOrNull()?.takeIf { it.view != null } }!!
        val tree = list.requireView() as ComposeView
        assertNotNull(tree.printTree(), waitFor { true.takeIf { tree.rootNode().findText(current.name)?.parent?.parent?.printTree()?.contains(current.fare!!) == true } })
        assertTrue(tree.printTree(), "image(" in tree.rootNode().requireText(current.name).parent!!.parent!!.printTree())

        val other = listOf("Standard", "Executive", "Van").first { it != current.name }
        assertNotNull(waitFor { true.takeIf { list.viewModel.stateSuccess.value == true } })
        waitFor { tree.rootNode().findText(other) }!!.performClick()
        val priced = waitFor { list.viewModel.offerItemState.value?.takeIf { it.title == other && !it.fare.isNullOrEmpty() } }!!
        assertNotNull(tree.printTree(), waitFor { true.takeIf { tree.rootNode().requireText(other).parent!!.parent!!.printTree().contains(priced.fare!!) } })
    }

    /**
     * Signs in, sets the booking being made (a pickup, paid in cash), and on the booking screen's
     * pickup sheet opens "where to", searches the destination and picks it: the completed route opens
     * the offer screen.
     */
    private fun openOfferScreen(pickup: DomainCoordinates = DomainCoordinates(51.50, -0.12)): Pair<BookingActivity, OfferFragment> {
        Backend.shared.area<PlacesArea>().addPlace("Destination road 2", 51.52, -0.10)
        val graph = (RuntimeEnvironment.getApplication() as PassengerAppApplication).generatedComponent() as AppComponent
        val screen = openBookingScreen {
            graph.currentBookingRepositoryProvider.get().save(Booking2(
                pickupAddress = DomainAddress(description = "Pickup street 1", coordinates = pickup),
            ).also { it.paymentMethod = DomainCash() })
        }
        val sheet = waitFor { screen.supportFragmentManager.findFragmentById(com.belronex.passengerapp.R.id.id_7f090057) as? PickupAddressFragment }!!
        val sheetView = sheet.requireView() as ComposeView
        assertNotNull(sheetView.printTree(), waitFor { sheetView.printTree().takeIf { "Pickup street 1" in it } })
        sheetView.rootNode().requireText(screen.getString(com.belronex.passengerapp.R.string.string_7f1302f2)).performClick()
        // The route search's destination is searched once focused (the Compose stand-in focuses nothing), after its opening's loads.
        assertNotNull(waitFor { true.takeIf { sheet.viewModel.destinationViewModel.isSettled() } })
        sheet.viewModel.destinationInput.value.inputFieldModel.let { it.onFocusChange(true, it.tag) }
        sheetView.rootNode().requireText(screen.getString(com.belronex.passengerapp.R.string.label_location)).performTextReplacement("destination")
        assertNotNull(sheetView.printTree(), waitFor { sheetView.printTree().takeIf { "Destination road 2" in it } })
        sheetView.rootNode().requireText("Destination road 2").performClick()
        return screen to waitFor { screen.supportFragmentManager.findFragmentById(com.belronex.passengerapp.R.id.id_7f090057) as? OfferFragment }!!
    }
}

/**
 * On the card actions sheet of type [sheet] that [screen] opened, deletes its card and confirms the delete; waits
 * until the user's cards at the backend ([payments]) hold none ending [last4].
 */
internal fun deleteCardOnActionsSheet(screen: BookingActivity, sheet: Class<out androidx.fragment.app.DialogFragment>, payments: payment4.PaymentRepository, last4: String) {
    val sheetScreen = { screen.supportFragmentManager.fragments.filterIsInstance(sheet)
        .firstOrNull()?.dialog?.window?.decorView?.let { androidx.compose.ui.platform.AbstractComposeView.findAll(it).firstOrNull() } as ComposeView? }
    val delete = screen.getString(com.belronex.passengerapp.R.string.Delete_Card_option_label)
    assertNotNull(waitFor { true.takeIf { sheetScreen()?.printTree()?.contains(delete) == true } })
    sheetScreen()!!.rootNode().requireText(delete).performClick()
    val confirmation = waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }!!
    confirmation.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
    val cards = { var found = emptyList<DomainCard>(); thread { found = runBlocking { payments.getAvailablePaymentMethods() }.filterIsInstance<DomainCard>() }.join(); found }
    assertNotNull(waitFor { true.takeIf { cards().none { it.last4 == last4 } } })
}
