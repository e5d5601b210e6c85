package com.belronex.passengerapp.presentation.screens.delieryorder

import app.booking.offer.isSettled
import app.addresssearch.BaseSearchAddressFragment
import androidx.compose.ui.platform.ComposeView
import app.booking.domain.Booking2
import app.booking.pickup.FetchDeliveryFleetsUseCase
import app.domain.address.DomainCoordinates
import app.injection.AppComponent
import app.offer.FetchAndSaveOfferUseCase
import app.parcel.DomainCash
import app.parcel.PaymentMethod2
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import backend.Backend
import backend.BookingArea
import backend.PaymentArea
import app.booking.state.BookingState
import com.belronex.passengerapp.presentation.screens.delieryorder.payment.DeliveryPaymentMethodListBottomSheetFragment
import com.belronex.passengerapp.presentation.screens.bootomsheets.actionbottomsheet.DeliveryCreditCardActionsBottomSheetFragment
import com.belronex.passengerapp.presentation.screens.booking.offerscreen.deleteCardOnActionsSheet
import kotlin.concurrent.thread
import backend.PlacesArea
import com.belronex.passengerapp.presentation.screens.bootomsheets.pickupAddressFragment.PickupAddressFragment
import com.belronex.passengerapp.presentation.screens.addresssearch.SearchDeliveryPickupAddressFragment
import com.belronex.passengerapp.presentation.screens.addresssearch.SearchDeliveryDestinationAddressFragment
import backend.UserArea
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.passengerapp.PassengerAppApplication
import com.belronex.passengerapp.R
import com.belronex.passengerapp.presentation.screens.bookingactivity.openBookingScreen
import com.belronex.passengerapp.presentation.screens.login.waitFor
import io.sentry.Sentry
import kotlinx.coroutines.runBlocking
import app.booking.NonBlankValidator
import app.validation.ValueValidator
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import usecase.createfavourite.CreateFavouriteUseCaseImpl
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import backend.ConfigArea
import app.parcel.DomainGooglePay
import app.parcel.GOOGLE_PAY_ID
import com.google.android.gms.wallet.PaymentsStandIn
import com.stripe.android.CardProcessorStandIn
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog
import androidx.appcompat.app.AlertDialog
import android.widget.TextView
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
     * The pickup sheet's delivery chip hands the route on to the delivery coordinator, which opens
     * the delivery order in the booking sheet; with an order reference typed, booking places
     * the delivery on the backend with that reference and the offer.
     */
    @Test
    fun aDeliveryIsOrderedFromTheBookingScreen() {
        val (_, _, offerId) = orderDelivery(DomainCash(), "ORDER-42")
        val user = Backend.shared.area<UserArea>().accountFor(DELIVERY_CUSTOMER)
        val booking = waitFor {
            Backend.shared.area<BookingArea>().bookings.values.firstOrNull { it["userId"]?.asString == user && it["orderReference"]?.asString == "ORDER-42" }
        }
        assertEquals(offerId, booking!!["offerId"].asString)
    }

    /**
     * A booked delivery's event reaches the order screen, and the confirmed booking clears the
     * order's form (its result is handled once the book button stops loading).
     */
    @Test
    fun aBookedDeliveryClearsTheOrderForm() {
        val (_, order, _) = orderDelivery(DomainCash(), "ORDER-43")
        assertNotNull(waitFor { order.viewModel.events.value?.takeIf { it.consumed } })
        assertNotNull(waitFor { true.takeIf { !order.viewModel.uiState.value.isBookButtonLoading } })
        assertEquals(null, order.viewModel.uiState.value.pickupAddress.title)
    }

    /**
     * Google Pay chosen in the delivery's payment list: booking asks for its sheet, whose payment data, back
     * on the order, is made a method at the card processor, the delivery's, and the delivery is booked with it.
     */
    @Test
    fun aGooglePayDeliveryIsBookedWithTheSheetsDataMadeAProcessorsMethod() {
        val settings = Backend.shared.area<ConfigArea>().settings.getAsJsonObject("paymentMethodSettings")
        settings.addProperty("isGooglePayEnabled", true)
        PaymentsStandIn.readyToPay(null)
        CardProcessorStandIn.approve()
        try {
            val (screen, order, _) = openDeliveryOrder(DomainCash())
            val view = order.requireView() as ComposeView
            val title = waitFor { order.viewModel.uiState.value.currentPaymentMethod?.cellModel?.title?.takeIf { "\"$it\"" in view.printTree() } }!!
            view.rootNode().requireText(title).performClick()
            val sheet = waitFor { screen.supportFragmentManager.fragments.filterIsInstance<DeliveryPaymentMethodListBottomSheetFragment>().firstOrNull()?.takeIf { it.view != null } }!!
            val list = sheet.requireView() as ComposeView
            val googlePay = screen.getString(R.string.method_title_google_pay)
            assertNotNull(list.printTree(), waitFor { list.rootNode().findText(googlePay) })
            list.rootNode().requireText(googlePay).performClick()
            assertNotNull(view.printTree(), waitFor { view.printTree().takeIf { !sheet.isAdded && googlePay in it } })

            // Booking a Google Pay delivery asks for Google Pay's sheet, whose payment data comes back to the order.
            PaymentsStandIn.readyToPay("{\"apiVersion\":2}")
            view.rootNode().requireText(screen.getString(R.string.booking_parcel_order_reference_subtitle)).performTextReplacement("ORDER-44")
            view.rootNode().requireText(screen.getString(R.string.booking_book_now)).performClick()
            val graph = (RuntimeEnvironment.getApplication() as PassengerAppApplication).generatedComponent() as AppComponent
            val made = waitFor { ((graph.currentBookingRepositoryProvider.get().currentState() as app.result.Result.Success).data.paymentMethod as? DomainGooglePay)?.takeIf { it.id != GOOGLE_PAY_ID } }!!
            assertNotNull(waitFor { Backend.shared.area<BookingArea>().bookings.values.firstOrNull { it.get("payment")?.toString()?.contains("\"${made.id}\"") == true } })
        } finally {
            settings.addProperty("isGooglePayEnabled", false)
            CardProcessorStandIn.reset()
            PaymentsStandIn.reset()
        }
    }

    /**
     * An order the backend cannot take (it answers no call) shows the generic error over the
     * order, the book button stops loading and nothing is booked.
     */
    @Test
    fun aDeliveryTheBackendCannotPlaceShowsTheGenericError() {
        val (screen, order, _) = openDeliveryOrder(DomainCash())
        val view = order.requireView() as ComposeView
        view.rootNode().requireText(screen.getString(R.string.booking_parcel_order_reference_subtitle)).performTextReplacement("ORDER-44")
        val headline = screen.getString(app.R.string.dialog_request_generic_failure_headline)
        Backend.shared.outage = true
        try {
            view.rootNode().requireText(screen.getString(R.string.booking_book_now)).performClick()
            assertNotNull(waitFor {
                (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing && it.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text == headline }
            })
            assertNotNull(waitFor { true.takeIf { !order.viewModel.uiState.value.isBookButtonLoading } })
        } finally {
            Backend.shared.outage = false
        }
        assertEquals(null, Backend.shared.area<BookingArea>().bookings.values.firstOrNull { it["orderReference"]?.asString == "ORDER-44" })
    }

    /**
     * The order's schedule button opens the delivery's date and time sheet over the order; the day
     * picked there and saved shows on the order, and the delivery booked is prebooked for that time.
     */
    @Test
    fun aDayPickedOnTheDeliveryDateSheetIsTheBookedDeliverysPickupTime() {
        val (screen, order, _) = openDeliveryOrder(DomainCash())
        val view = order.requireView() as ComposeView
        val schedule = screen.getString(R.string.booking_scheduling_subtitle)
        assertNotNull(view.printTree(), waitFor { view.rootNode().findText(schedule) })
        view.rootNode().requireText(schedule).performClick()
        val sheet = waitFor { screen.supportFragmentManager.fragments.filterIsInstance<DeliveryDateBottomSheetFragment>().firstOrNull()?.takeIf { it.view != null } }!!
        val tree = sheet.requireView() as ComposeView
        assertNotNull(tree.printTree(), waitFor { tree.printTree().takeIf { screen.getString(R.string.prebook_delivery_order_title) in it } })

        val day = java.time.LocalDate.now().plusDays(3)
        tree.rootNode().requireText(screen.getString(R.string.wheel_date_field_title)).performClick()
        val picker = waitFor { ShadowDialog.getLatestDialog() as? android.app.DatePickerDialog }!!
        picker.updateDate(day.year, day.monthValue - 1, day.dayOfMonth)
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        val chosen = waitFor { sheet.viewModel.selectedTime?.takeIf { it.toLocalDate() == day } }!!
        tree.rootNode().requireText(screen.getString(R.string.book_later_button)).performClick()
        assertNotNull(view.printTree(), waitFor { true.takeIf { !sheet.isAdded && screen.getString(R.string.booking_scheduling_edit) in view.printTree() } })

        view.rootNode().requireText(screen.getString(R.string.booking_parcel_order_reference_subtitle)).performTextReplacement("ORDER-45")
        view.rootNode().requireText(screen.getString(R.string.booking_book_now)).performClick()
        val booked = waitFor { Backend.shared.area<BookingArea>().bookings.values.firstOrNull { it["orderReference"]?.asString == "ORDER-45" } }!!
        assertEquals("PREBOOKING", booked["scheduleType"].asString)
        assertEquals(chosen.toInstant().truncatedTo(java.time.temporal.ChronoUnit.SECONDS), java.time.Instant.parse(booked["pickupTime"].asString))
    }

    /** The order's pickup row opens the pickup search over the order; a picked address is the booking's pickup, and the order shows it. */
    @Test
    fun thePickupRowSearchesANewPickupThatTheOrderShows() {
        Backend.shared.area<PlacesArea>().addPlace("Market Lane 5", 51.53, -0.11)
        val (screen, order, _) = openDeliveryOrder(DomainCash())
        pickFromRowSearch<SearchDeliveryPickupAddressFragment>(screen, order, R.string.booking_pickup_title, "market", "Market Lane 5")
        assertEquals(true, order.isResumed)
    }

    /** The order's destination row opens the destination search over the order; a picked address is the booking's destination, and the order shows it. */
    @Test
    fun theDestinationRowSearchesANewDestinationThatTheOrderShows() {
        Backend.shared.area<PlacesArea>().addPlace("Dock Yard 9", 51.49, -0.13)
        val (screen, order, _) = openDeliveryOrder(DomainCash())
        pickFromRowSearch<SearchDeliveryDestinationAddressFragment>(screen, order, R.string.booking_delivery_title, "dock", "Dock Yard 9")
        val graph = (RuntimeEnvironment.getApplication() as PassengerAppApplication).generatedComponent() as AppComponent
        val booking = runBlocking { graph.createFetchCurrentInMemoryBookingUseCase().getCurrentBookingFromMemory() }
        assertEquals("Dock Yard 9", (booking as BookingState.NotPlaced).domainBooking.destinationAddress?.description)
    }

    /**
     * The search cleared while the backend still answers the text typed before lists the saved
     * places, and that answer, come later, is not shown over them.
     */
    @Test
    fun aSearchClearedWhileTheTypedOneIsUnderWayShowsNotItsSuggestions() {
        Backend.shared.area<PlacesArea>().addPlace("Quarry Lane 3", 51.53, -0.11)
        val (screen, order, _) = openDeliveryOrder(DomainCash())
        (order.requireView() as ComposeView).rootNode().requireText(screen.getString(R.string.booking_pickup_title)).performClick()
        val search = waitFor { screen.supportFragmentManager.fragments.filterIsInstance<SearchDeliveryPickupAddressFragment>().firstOrNull()?.takeIf { it.view != null } }!!
        val tree = search.requireView() as ComposeView
        assertNotNull(waitFor { true.takeIf { search.viewModel.isSettled() } })
        // The backend answers nothing while held, so the typed search is under way when cleared.
        synchronized(Backend.shared) {
            tree.rootNode().requireText(screen.getString(R.string.searchAddress_searchField_hint)).performTextReplacement("quarry")
            tree.rootNode().walk().first { "ic_close_24" in it.describe() }.performClick()
            assertNotNull(waitFor { search.viewModel.suggestionsState.value?.takeIf { it.isNotEmpty() } })
        }
        assertNotNull(waitFor { true.takeIf { search.viewModel.isSettled() } })
        waitFor { true }
        assertEquals(tree.printTree(), null, tree.rootNode().findText("Quarry Lane 3"))
    }

    /** The destination row's search lists the saved favourites: one picked there is the delivery's destination. */
    @Test
    fun aSavedFavouritePickedInTheDestinationSearchIsTheDeliverysDestination() {
        val (screen, order, _) = openDeliveryOrder(DomainCash())
        val graph = (RuntimeEnvironment.getApplication() as PassengerAppApplication).generatedComponent() as AppComponent
        runBlocking {
            CreateFavouriteUseCaseImpl(graph.createFavouriteRepository(), ValueValidator(NonBlankValidator()))
                .createFavourite(DomainAddress(description = "Wharf Lane 4", coordinates = DomainCoordinates(51.5, -0.11)), DomainFavouriteType.CUSTOM, "Wharf")
        }
        pickFromRowSearch<SearchDeliveryDestinationAddressFragment>(screen, order, R.string.booking_delivery_title, null, "Wharf Lane 4")
        val booking = runBlocking { graph.createFetchCurrentInMemoryBookingUseCase().getCurrentBookingFromMemory() }
        assertEquals("Wharf Lane 4", (booking as BookingState.NotPlaced).domainBooking.destinationAddress?.description)
    }

    /**
     * The order's payment cell opens the delivery's payment method list over the order; a card
     * chosen there is the delivery's payment method, the list closes and the order shows it.
     */
    @Test
    fun thePaymentCellOpensTheDeliveryPaymentListWhoseChosenCardTheOrderShows() {
        val (screen, order, _) = openDeliveryOrder(DomainCash())
        val graph = (RuntimeEnvironment.getApplication() as PassengerAppApplication).generatedComponent() as AppComponent
        var card: String? = null
        thread {
            card = runBlocking { Backend.shared.area<PaymentArea>().completeSetup(graph.createPaymentRepository().getSetupIntentSecret()!!, "4242") }
        }.join()
        val view = order.requireView() as ComposeView
        // The cell's title changes once the order's price loads: click the one the screen shows.
        val title = waitFor { order.viewModel.uiState.value.currentPaymentMethod?.cellModel?.title?.takeIf { "\"$it\"" in view.printTree() } }!!
        view.rootNode().requireText(title).performClick()

        chooseCardInPaymentList<DeliveryPaymentMethodListBottomSheetFragment>(screen, view, card)
        // The cell names the card by its ending alone, the brand not spelled before it.
        val cell = order.viewModel.uiState.value.currentPaymentMethod!!.cellModel
        assertTrue(cell.toString(), "ending 4242" in listOf(cell.title, cell.subtitle))
    }

    /**
     * A card chosen in the delivery's payment list also opens its actions sheet over the order; its delete, once
     * confirmed, removes the card at the backend.
     */
    @Test
    fun aCardChosenInTheDeliveryPaymentListOpensItsActionsSheetWhoseDeleteRemovesIt() {
        val (screen, order, _) = openDeliveryOrder(DomainCash())
        val payments = ((RuntimeEnvironment.getApplication() as PassengerAppApplication).generatedComponent() as AppComponent).createPaymentRepository()
        thread { runBlocking { Backend.shared.area<PaymentArea>().completeSetup(payments.getSetupIntentSecret()!!, "4444") } }.join()
        val view = order.requireView() as ComposeView
        val title = waitFor { order.viewModel.uiState.value.currentPaymentMethod?.cellModel?.title?.takeIf { "\"$it\"" in view.printTree() } }!!
        view.rootNode().requireText(title).performClick()
        val list = waitFor { screen.supportFragmentManager.fragments.filterIsInstance<DeliveryPaymentMethodListBottomSheetFragment>().firstOrNull()?.view as? ComposeView }!!
        waitFor { list.rootNode().findText("ending 4444") }!!.performClick()

        deleteCardOnActionsSheet(screen, DeliveryCreditCardActionsBottomSheetFragment::class.java, payments, "4444")
    }
}

/**
 * Chooses the card ending 4242 in the payment list sheet of type [T] that [screen] opened: the sheet
 * closes, [shownIn] shows the card, and it is the booking in memory's payment method [card].
 */
inline fun <reified T : androidx.fragment.app.DialogFragment> chooseCardInPaymentList(screen: BookingActivity, shownIn: ComposeView, card: String?) {
    val sheet = waitFor { screen.supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull()?.takeIf { it.view != null } }!!
    val list = sheet.requireView() as ComposeView
    assertNotNull(list.printTree(), waitFor { list.printTree().takeIf { "ending 4242" in it } })
    list.rootNode().requireText("ending 4242").performClick()

    assertNotNull(waitFor { true.takeIf { !sheet.isAdded } })
    assertNotNull(shownIn.printTree(), waitFor { shownIn.printTree().takeIf { "ending 4242" in it } })
    val graph = (RuntimeEnvironment.getApplication() as PassengerAppApplication).generatedComponent() as AppComponent
    val booking = runBlocking { graph.createFetchCurrentInMemoryBookingUseCase().getCurrentBookingFromMemory() }
    assertEquals(card, (booking as BookingState.NotPlaced).domainBooking.paymentMethod?.id)
}

/** The deliveries' own customer, whom no other test's ride in progress keeps from booking. */
const val DELIVERY_CUSTOMER = "+15550142"

/**
 * Opens the delivery order for a route paid by [payment], types [reference] as the order reference
 * and books. Gives the booking screen, the order screen and the delivery offer's id.
 */
fun orderDelivery(payment: PaymentMethod2, reference: String): Triple<BookingActivity, DeliveryOrderFragment, String?> {
    val app = RuntimeEnvironment.getApplication()
    val opened = openDeliveryOrder(payment)
    val view = opened.second.requireView() as ComposeView
    view.rootNode().requireText(app.getString(R.string.booking_parcel_order_reference_subtitle)).performTextReplacement(reference)
    view.rootNode().requireText(app.getString(R.string.booking_book_now)).performClick()
    return opened
}

/**
 * Taps the order's row titled [row], which opens the address search [T] over the order, types
 * [query] there and picks [place]; waits until the search has closed and the order shows [place].
 */
private inline fun <reified T : BaseSearchAddressFragment<*>> pickFromRowSearch(screen: BookingActivity, order: DeliveryOrderFragment, row: Int, query: String?, place: String) {
    val view = order.requireView() as ComposeView
    view.rootNode().requireText(screen.getString(row)).performClick()
    val search = waitFor { screen.supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull()?.takeIf { it.view != null } }!!
    val tree = search.requireView() as ComposeView
    // Typed once the search's start is done; a query typed earlier is overwritten by its load.
    assertNotNull(waitFor { true.takeIf { search.viewModel.isSettled() } })
    if (query != null) tree.rootNode().requireText(screen.getString(R.string.searchAddress_searchField_hint)).performTextReplacement(query)
    assertNotNull(tree.printTree(), waitFor { tree.rootNode().findText(place) })
    tree.rootNode().requireText(place).performClick()
    assertNotNull(view.printTree(), waitFor { view.printTree().takeIf { !search.isAdded && place in it } })
}

/**
 * Signs in, sets a route paid by [payment] on the booking being made with the first delivery offer
 * for it, and hands it from the booking screen to the delivery order, which shows the route. Gives
 * the booking screen, the order screen and the offer's id.
 */
private fun openDeliveryOrder(payment: PaymentMethod2): Triple<BookingActivity, DeliveryOrderFragment, String?> {
    val app = RuntimeEnvironment.getApplication()
    val screen = openBookingScreen(DELIVERY_CUSTOMER)
    val graph = (app as PassengerAppApplication).generatedComponent() as AppComponent
    graph.currentBookingRepositoryProvider.get().save(Booking2(
        pickupAddress = DomainAddress(description = "Customer road 2", coordinates = DomainCoordinates(51.52, -0.10)),
        destinationAddress = DomainAddress(description = "Warehouse street 1", coordinates = DomainCoordinates(51.50, -0.12)),
    ).also { it.paymentMethod = payment })
    val inMemory = graph.createFetchCurrentInMemoryBookingUseCase()
    val offer = runBlocking {
        FetchAndSaveOfferUseCase(
            FetchDeliveryFleetsUseCase(inMemory, graph.createOfferNetworkDataSource()),
            SaveNotPlacedZenvaVelUseCase(inMemory, graph.createCurrentBookingHolder()),
        ).fetchOffer()
    }
    // The pickup sheet's delivery chip hands off: the route's ends swap and the delivery order opens.
    val pickup = waitFor { screen.supportFragmentManager.findFragmentById(R.id.id_7f090057) as? PickupAddressFragment }!!
    waitFor { pickup.viewModel.pickupViewModel.deliveryChip.value }!!.onClick()
    val order = waitFor { screen.supportFragmentManager.findFragmentById(R.id.id_7f090057) as? DeliveryOrderFragment }!!
    val view = order.requireView() as ComposeView
    assertNotNull(view.printTree(), waitFor { view.printTree().takeIf { "Warehouse street 1" in it && "Customer road 2" in it } })
    // The form is filled in once its payment method and the contact's name show and its start is
    // done (which builds the order-reference field afresh while it is empty).
    assertNotNull(view.printTree(), waitFor { order.viewModel.uiState.value.takeIf { it.currentPaymentMethod != null && it.name.value != null } })
    assertNotNull(waitFor { order.viewModel.stateSuccess.value?.takeIf { it } })
    return Triple(screen, order, (offer as domain.result.Result.Success).data.id)
}
