package app.prebooking

import app.elnovia.endRideScreens
import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import backend.PaymentArea
import app.parcel.DomainCash
import app.parcel.PaymentMethod2
import com.belronex.core.domain.model.payment.paymentMethods.DomainCard
import com.belronex.passengerapp.presentation.screens.booking.prebooking.PrebookingPaymentAuthorizationFragment
import com.belronex.passengerapp.presentation.screens.launcher.LauncherActivity
import com.stripe.android.CardProcessorStandIn
import org.robolectric.Robolectric
import app.injection.AppComponent
import com.belronex.passengerapp.PassengerAppApplication
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import paymentlauncher.StripeConfig
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.provider.CalendarContract
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.ComposeView
import backend.BookingArea
import backend.ConfigArea
import backend.PlacesArea
import com.google.gson.JsonObject
import com.google.gson.JsonArray
import com.belronex.passengerapp.presentation.screens.booking.prebooking.EditPrebookingConfirmationCaltaRixFragment
import androidx.compose.ui.node.LayoutNode
import app.booking.offer.isSettled
import com.belronex.passengerapp.presentation.screens.addresssearch.SearchPrebookingConfirmationPickupAddressFragment
import com.belronex.passengerapp.presentation.screens.addresssearch.SearchPrebookingConfirmationViaAddressFragment
import app.addresssearch.BaseSearchAddressFragment
import backend.jsonOf
import backend.UserArea
import com.belronex.passengerapp.presentation.screens.booking.prebooking.EditPrebookingConfirmationDateFragment
import com.belronex.passengerapp.presentation.screens.booking.prebooking.EditPrebookingConfirmationVehicleListFragment
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import org.robolectric.shadows.ShadowDialog
import app.booking.offer.waitFor as waitForTrue
import app.bookingdate.openOfferScreen
import app.offer2.VehicleListViewModel
import backend.Backend
import com.belronex.passengerapp.R
import com.belronex.passengerapp.presentation.screens.booking.prebooking.EditPrebookingConfirmationFragment
import com.belronex.passengerapp.presentation.screens.booking.prebooking.cancellationreason.PrebookingConfirmationCancellationReasonListBottomSheetFragment
import com.belronex.passengerapp.presentation.screens.booking.prebooking.prebookingconfirmation.PrebookingConfirmationFragment
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import com.belronex.passengerapp.presentation.screens.bookingactivity.openBookingScreen
import com.belronex.passengerapp.presentation.screens.bootomsheets.pickupAddressFragment.PickupAddressFragment
import com.belronex.passengerapp.presentation.screens.login.waitFor
import io.sentry.Sentry
import java.time.ZonedDateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** What the booking screen shows once a ride for later is booked. */
@RunWith(RobolectricTestRunner::class)
class PrebookingConfirmationTest {

    /**
     * Booking a ride for a later day from the offer screen opens the prebooking confirmation in the booking
     * sheet, showing the booking; its calendar button hands the ride to the calendar app, at its destination.
     */
    @Test
    fun aRideBookedForLaterShowsItsConfirmationWhoseCalendarButtonPutsItInTheCalendar() {
        val (screen, tree) = bookForLater("+447700900282")
        tree.rootNode().requireText(app.getString(R.string.reference_popup_title))
        val insert = Intent(Intent.ACTION_INSERT).setData(CalendarContract.Events.CONTENT_URI)
        shadowOf(screen.packageManager).addResolveInfoForIntent(insert,
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "calendar"; name = "calendar.Insert" } })

        tree.rootNode().requireText(app.getString(R.string.booking_pre_pre_add_to_calendar)).performClick()
        assertEquals("Destination road 2", shadowOf(screen).nextStartedActivity!!.getStringExtra("eventLocation"))
    }

    /** The confirmation's close button takes the booking sheet back to the pickup for the next ride. */
    @Test
    fun closingTheConfirmationGoesBackToThePickup() {
        val (screen, tree) = bookForLater("+447700900283")
        val title = tree.rootNode().requireText(app.getString(R.string.reference_popup_title))
        title.parent!!.children.first { it !== title && "[click]" in it.describe() }.performClick()

        waitForTrue {
            screen.supportFragmentManager.fragments.none { it is PrebookingConfirmationFragment } &&
                screen.supportFragmentManager.fragments.any { it is PickupAddressFragment }
        }
    }

    /**
     * The confirmation's edit button opens the booking's edit screen in the booking sheet, showing the
     * booked vehicle, and, once the booking is read again from the backend, its date and addresses.
     */
    @Test
    fun editingTheConfirmationOpensTheBookingsEditScreen() {
        val (_, view) = openEdit("+447700900284")
        waitForTrue { app.getString(R.string.pre_booking_edit) in view.printTree() && "Standard" in view.printTree() }
        waitForTrue { listOf("Pickup street 1", "Destination road 2", app.getString(R.string.date).uppercase()).all { it in view.printTree() } }
    }

    /**
     * The confirmation's edit screen's date row opens its date sheet; a day saved there shows on the
     * edit screen, whose save sends it to the backend.
     */
    @Test
    fun aDayPickedOnTheConfirmationsEditReachesTheBackendOnSave() {
        val phone = "+447700900285"
        val (screen, view) = openEdit(phone)
        waitForTrue { "Destination road 2" in view.printTree() }

        // The date row's field, under its uppercased title.
        view.rootNode().requireText(app.getString(R.string.date).uppercase()).parent!!.walk().first { "[click]" in it.describe() }.performClick()
        val sheet = waitFor { screen.supportFragmentManager.fragments.filterIsInstance<EditPrebookingConfirmationDateFragment>().firstOrNull() }!!
        waitForTrue { sheet.dialog?.window?.decorView?.let { AbstractComposeView.findAll(it).isNotEmpty() } == true }
        val sheetView = AbstractComposeView.findAll(sheet.dialog!!.window!!.decorView).first() as ComposeView
        // The sheet draws its date field once its view model has the booking's date text.
        waitForTrue { app.getString(R.string.wheel_date_field_title) in sheetView.printTree() }
        sheetView.rootNode().requireText(app.getString(R.string.wheel_date_field_title)).performClick()
        waitForTrue { ShadowDialog.getLatestDialog() is DatePickerDialog }
        val day = LocalDate.now().plusDays(4)
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        picker.updateDate(day.year, day.monthValue - 1, day.dayOfMonth)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitForTrue { day.format(DateTimeFormatter.ofPattern("MMMM d, yyyy")) in sheetView.printTree() }

        sheetView.rootNode().requireText(app.getString(R.string.book_later_button)).performClick()
        waitForTrue { day.format(DateTimeFormatter.ofPattern("d MMM yyyy")) in view.printTree() }
        view.rootNode().requireText(app.getString(R.string.pre_booking_edit_save)).performClick()
        val user = Backend.shared.area<UserArea>().accountFor(phone)
        waitForTrue { Backend.shared.area<BookingArea>().bookings.values.any {
            it.get("userId")?.asString == user && it.get("pickupTime")?.asString?.startsWith(day.toString()) == true } }
    }

    /**
     * The confirmation's edit screen's vehicle row opens the vehicle list; a vehicle picked and
     * confirmed there shows on the edit screen, whose save sends its offer to the backend.
     */
    @Test
    fun aVehiclePickedOnTheConfirmationsEditReachesTheBackendOnSave() {
        val phone = "+447700900286"
        val (screen, view) = openEdit(phone)
        waitForTrue { "Destination road 2" in view.printTree() && "Standard" in view.printTree() }

        view.rootNode().requireText("Standard").performClick()
        val list = waitFor { screen.supportFragmentManager.fragments.filterIsInstance<EditPrebookingConfirmationVehicleListFragment>().firstOrNull()?.takeIf { it.view != null } }!!
        pickVehicle(list.viewModel, list.requireView() as ComposeView, "Executive")
        waitForTrue { screen.supportFragmentManager.fragments.none { it is EditPrebookingConfirmationVehicleListFragment } }

        waitForTrue { "Executive" in view.printTree() }
        view.rootNode().requireText(app.getString(R.string.pre_booking_edit_save)).performClick()
        val user = Backend.shared.area<UserArea>().accountFor(phone)
        waitForTrue { Backend.shared.area<BookingArea>().bookings.values.any {
            it.get("userId")?.asString == user && it.get("offerId")?.asString?.startsWith("offer-executive-") == true } }
    }

    /**
     * With extras on (the remote settings' flag) and an offer carrying one, the confirmation's edit
     * screen's extras row opens their selection; the extra chosen there is sent to the backend with
     * the edit's save.
     */
    @Test
    fun anExtraChosenOnTheConfirmationsEditReachesTheBackendOnSave() {
        val phone = "+447700900287"
        val config = Backend.shared.area<ConfigArea>().settings
        val extras = Backend.shared.area<BookingArea>().offerExtras
        config.addProperty("isAttributeExtrasFeatureEnabled", true)
        extras.add(jsonOf("code" to "CHILD_SEAT", "displayName" to "Child seat", "price" to 5.0))
        try {
            val (_, view) = openEdit(phone)
            waitForTrue { "Destination road 2" in view.printTree() && app.getString(2131951703) in view.printTree() }
            view.rootNode().requireText(app.getString(2131951703)).performClick()
            waitForTrue { "Child seat" in view.printTree() }
            view.rootNode().requireText("Child seat").performClick()
            view.rootNode().requireText("OK").performClick()
            waitForTrue { "Dialog" !in view.printTree() && "Child seat" in view.printTree() }

            view.rootNode().requireText(app.getString(R.string.pre_booking_edit_save)).performClick()
            val user = Backend.shared.area<UserArea>().accountFor(phone)
            waitForTrue { Backend.shared.area<BookingArea>().bookings.values.any {
                it.get("userId")?.asString == user && "CHILD_SEAT" in it.get("attributeExtras")?.toString().orEmpty() } }
        } finally {
            config.remove("isAttributeExtrasFeatureEnabled")
            extras.remove(0)
        }
    }

    /**
     * The confirmation's edit screen's pickup row opens the pickup search over it; a place picked
     * there closes the search, shows on the edit screen, and the edit's save sends it to the backend.
     */
    @Test
    fun aPickupSearchedFromTheConfirmationsEditReachesTheBackendOnSave() {
        Backend.shared.area<PlacesArea>().addPlace("Orchard Way 8", 51.49, -0.12)
        val screen = searchFromEditAndSave<SearchPrebookingConfirmationPickupAddressFragment>("+447700900288", "orchard", "Orchard Way 8",
            { it.rootNode().requireText("Pickup street 1") }) { it.getAsJsonObject("origin")?.get("address")?.asString == "Orchard Way 8" }
        // The booking screen's view model holds the edited booking (the edit screen refreshes it).
        waitForTrue { screen.viewModel.currentBooking.pickupAddress?.description == "Orchard Way 8" }
    }

    /**
     * The confirmation's edit screen's add-via icon opens the via search over it; a place picked
     * there is added to the booking's vias, shows on the edit screen, and the edit's save sends it.
     */
    @Test
    fun aViaAddedFromTheConfirmationsEditReachesTheBackendOnSave() {
        Backend.shared.area<PlacesArea>().addPlace("Weir Street 6", 51.51, -0.11)
        searchFromEditAndSave<SearchPrebookingConfirmationViaAddressFragment>("+447700900289", "weir", "Weir Street 6",
            { view -> view.rootNode().walk().first { "drawable_7f070112" in it.describe() } }) { "Weir Street 6" in it.get("waypoints")?.toString().orEmpty() }
    }

    /**
     * The confirmation's edit screen's cancel, once confirmed, cancels the booking at the backend and
     * asks for the reason (the coordinator's loadRoute); the reason submitted is sent for the booking,
     * and the sheet closes back to the pickup.
     */
    @Test
    fun aPrebookingCancelledFromTheConfirmationsEditSendsTheReasonGiven() {
        val phone = "+447700900290"
        val (screen, view) = openEdit(phone)
        val cancel = app.getString(R.string.string_7f130300).replaceFirstChar { it.uppercase() }
        waitForTrue { "Destination road 2" in view.printTree() && cancel in view.printTree() }
        view.rootNode().requireText(cancel).performClick()
        waitForTrue { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val user = Backend.shared.area<UserArea>().accountFor(phone)
        val booking = waitFor { Backend.shared.area<BookingArea>().bookings.entries.firstOrNull {
            it.value.get("userId")?.asString == user && it.value.get("status")?.asString == "CUSTOMER_CANCELLED" }?.key }!!

        val reasons = waitFor { screen.supportFragmentManager.fragments.filterIsInstance<PrebookingConfirmationCancellationReasonListBottomSheetFragment>()
            .firstOrNull()?.takeIf { it.dialog?.window?.decorView?.let { d -> AbstractComposeView.findAll(d).isNotEmpty() } == true } }!!
        val reasonsView = AbstractComposeView.findAll(reasons.dialog!!.window!!.decorView).first() as ComposeView
        waitForTrue { app.getString(R.string.cancellation_reason_wait_time_title) in reasonsView.printTree() && reasons.viewModel.bookingReference == booking }
        reasonsView.rootNode().requireText(app.getString(R.string.cancellation_reason_wait_time_title)).performClick()
        reasonsView.rootNode().requireText(app.getString(R.string.cancellation_reason_submit)).performClick()

        waitForTrue { Backend.shared.area<BookingArea>().cancellationReasons[booking]?.get("cancellationReason")?.asString == "WAIT_TIME" }
        waitForTrue { screen.supportFragmentManager.fragments.none { it is PrebookingConfirmationCancellationReasonListBottomSheetFragment } &&
            screen.supportFragmentManager.fragments.any { it is PickupAddressFragment } }
    }

    /**
     * A prebooking to an airport with its terminal: the confirmation's edit screen's flight row opens the flight
     * sheet, the terminal changed and confirmed there closes it onto the edit screen, whose save sends it to the backend.
     */
    @Test
    fun aFlightChangedOnTheConfirmationsEditReachesTheBackendOnSave() {
        val phone = "+447700900298"
        val (screen, view) = openEdit(phone) { booking ->
            booking.getAsJsonObject("destination").add("locationTypes", JsonArray().apply { add("airport") })
            booking.add("bookingProperties", jsonOf("flightInfo" to jsonOf("terminal" to "T1", "totalPassengers" to 1, "totalSmallBags" to 0, "totalLargeBags" to 0)))
        }
        val flight = app.getString(R.string.pick_up_time_terminal, "T1")
        waitForTrue { flight in view.printTree() }
        view.rootNode().requireText(flight).performClick()
        val sheet = waitFor { screen.supportFragmentManager.fragments.filterIsInstance<EditPrebookingConfirmationCaltaRixFragment>().firstOrNull()?.takeIf { it.view != null } }!!
        val form = sheet.requireView() as ComposeView
        waitForTrue { "field=\"T1\"" in form.printTree() }
        form.rootNode().requireText("PassengerTextField-" + app.getString(R.string.flight_tracker_edit_text_address_hint)).performTextReplacement("T2")
        form.rootNode().requireText(app.getString(R.string.flight_tracker_confirm)).performClick()
        waitForTrue { screen.supportFragmentManager.fragments.none { it is EditPrebookingConfirmationCaltaRixFragment } }

        waitForTrue { app.getString(R.string.pick_up_time_terminal, "T2") in view.printTree() }
        view.rootNode().requireText(app.getString(R.string.pre_booking_edit_save)).performClick()
        val user = Backend.shared.area<UserArea>().accountFor(phone)
        waitForTrue { Backend.shared.area<BookingArea>().bookings.values.any { it.get("userId")?.asString == user &&
            it.getAsJsonObject("bookingProperties")?.getAsJsonObject("flightInfo")?.get("terminal")?.asString == "T2" } }
    }

    /**
     * Opens [phone]'s confirmation's edit screen, clicks the node [opener] finds there, picks [place]
     * (searched by [query]) on the search [T] it opens, saves the edit and waits for the backend's
     * booking to be [sent]; gives the booking screen.
     */
    private inline fun <reified T : BaseSearchAddressFragment<*>> searchFromEditAndSave(phone: String, query: String, place: String,
        crossinline opener: (ComposeView) -> LayoutNode, crossinline sent: (JsonObject) -> Boolean): BookingActivity {
        val (screen, view) = openEdit(phone)
        waitForTrue { "Pickup street 1" in view.printTree() && "drawable_7f070112" in view.printTree() }
        opener(view).performClick()
        pickOnSearch<T>(screen, view, query, place)
        view.rootNode().requireText(app.getString(R.string.pre_booking_edit_save)).performClick()
        val user = Backend.shared.area<UserArea>().accountFor(phone)
        waitForTrue { Backend.shared.area<BookingArea>().bookings.values.any { it.get("userId")?.asString == user && sent(it) } }
        return screen
    }

    /** On the search [T] opened over the edit screen [view], searches [query] and picks [place], which closes the search and shows on the edit screen. */
    private inline fun <reified T : BaseSearchAddressFragment<*>> pickOnSearch(screen: BookingActivity, view: ComposeView, query: String, place: String) {
        val search = waitFor { screen.supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull()?.takeIf { it.view != null } }!!
        waitForTrue { search.viewModel.isSettled() }
        val searchView = search.requireView() as ComposeView
        searchView.rootNode().requireText(app.getString(R.string.searchAddress_searchField_hint)).performTextReplacement(query)
        waitForTrue { place in searchView.printTree() }
        searchView.rootNode().requireText(place).performClick()
        waitForTrue { screen.supportFragmentManager.fragments.none { it is T } && place in view.printTree() }
    }

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Books a ride for later for [phone] and opens its edit screen from the confirmation's edit button, the backend's
     * booking first changed by [change] (the edit reads it again as it starts).
     */
    private fun openEdit(phone: String, change: (JsonObject) -> Unit = {}): Pair<BookingActivity, ComposeView> {
        val (screen, tree) = bookForLater(phone)
        val user = Backend.shared.area<UserArea>().accountFor(phone)
        change(Backend.shared.area<BookingArea>().bookings.values.single { it.get("userId")?.asString == user })
        tree.rootNode().requireText(app.getString(R.string.booking_question_short)).performClick()
        val edit = waitFor {
            screen.supportFragmentManager.fragments.filterIsInstance<EditPrebookingConfirmationFragment>().firstOrNull()?.takeIf { it.view != null }
        }!!
        return screen to edit.requireView() as ComposeView
    }

    /**
     * A ride booked for later by card is booked at once, its card's authorisation asked for by the backend: as the
     * passenger comes back to the app, the booking screen opens the authorisation; the payment picker dismissed there
     * changes nothing, and the card processor's approval confirms the prebooking's payment at the backend.
     */
    @Test
    fun aRideBookedForLaterByCardHasItsCardAuthorisedOnTheBookingScreen() {
        val phone = "+447700900291"
        bookForLater(phone, DomainCard(id = "pm_later", last4 = "4242"))
        val user = Backend.shared.area<UserArea>().accountFor(phone)
        val (id, booking) = Backend.shared.area<BookingArea>().bookings.entries.last { it.value.get("userId")?.asString == user }
        // The passenger comes back to the app, which starts again on the booking screen.
        Robolectric.buildActivity(LauncherActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        val screen = Robolectric.buildActivity(BookingActivity::class.java, waitFor { shadowOf(app).nextStartedActivity
            ?.takeIf { it.component?.className == BookingActivity::class.java.name } }!!).setup().get()
        val authorisation = waitFor { screen.supportFragmentManager.fragments.filterIsInstance<PrebookingPaymentAuthorizationFragment>().firstOrNull()?.takeIf { it.view != null } }!!
        val view = authorisation.requireView() as ComposeView
        waitForTrue { app.getString(R.string.prebooking_authorize_card) in view.printTree() }

        // The payment picker (which ActionWrapper of kind 1 opens; no button on the sheet does): a card
        // of the passenger's picked there and its dialog dismissed changes nothing.
        val graph = (app as PassengerAppApplication).generatedComponent() as AppComponent
        thread { runBlocking { Backend.shared.area<PaymentArea>().completeSetup(graph.createPaymentRepository().getSetupIntentSecret()!!, "4141") } }.join()
        authorisation.viewModel.setProcessing(true)
        waitFor { view.rootNode().findText("4141") }
        view.rootNode().walk().last { node -> node.texts.any { "4141" in it } }.performClick()
        view.rootNode().requireText(app.getString(android.R.string.cancel)).performClick()
        waitForTrue { !authorisation.viewModel.uiState.value.showPaymentMethodSelector }
        assertEquals(PrebookingPaymentStatus.AUTHORIZATION_REQUIRED, authorisation.viewModel.uiState.value.bottomSheetState)
        assertEquals("pm_later", authorisation.viewModel.booking?.paymentMethod?.id)

        try {
            CardProcessorStandIn.approve()
            Backend.shared.area<PaymentArea>().authorise(id)
            view.rootNode().requireText(app.getString(R.string.prebooking_authorize_card)).performClick()
            val opened = waitFor { shadowOf(screen).nextStartedActivityForResult?.takeIf { it.intent.action == StripeConfig.ACTION_CONFIRM } }!!
            shadowOf(screen).receiveResult(opened.intent, Activity.RESULT_OK, Intent())
            waitForTrue { !booking.getAsJsonObject("payment").has("requiresConfirmation") }
        } finally {
            CardProcessorStandIn.reset()
        }
    }

    /** Books a ride two days ahead, paid by [payment], from the offer screen and gives the booking screen and its shown confirmation. */
    private fun bookForLater(phone: String, payment: PaymentMethod2 = DomainCash()): Pair<BookingActivity, ComposeView> {
        // The app holds the location permissions: the tap on Book asks for none of them again.
        val screen = openBookingScreen(phone) { shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION) }
        val view = openOfferScreen(screen, ZonedDateTime.now().plusDays(2), payment)
        view.rootNode().requireText(app.getString(R.string.booking_confirm_booking)).performClick()
        assertEquals(null, shadowOf(screen).lastRequestedPermission)
        val confirmation = waitFor {
            screen.supportFragmentManager.fragments.filterIsInstance<PrebookingConfirmationFragment>().firstOrNull()?.takeIf { it.view != null }
        }!!
        val tree = confirmation.requireView() as ComposeView
        waitForTrue { "Destination road 2" in tree.printTree() }
        return screen to tree
    }

    @After
    fun close() = endRideScreens().also { Sentry.close() }

    /** The backend, started before the application, whose API clients read its address as they are built. */
    companion object {
        @BeforeClass @JvmStatic fun backend() { Backend.shared }
    }
}

/** Picks [vehicle] on a vehicle list's screen [listView] once its [viewModel] has loaded, and confirms it. */
internal fun pickVehicle(viewModel: VehicleListViewModel, listView: ComposeView, vehicle: String) {
    waitForTrue { viewModel.stateSuccess.value == true && vehicle in listView.printTree() }
    listView.rootNode().requireText(vehicle).performClick()
    waitForTrue { viewModel.stateSuccess.value == true && "RadioButton [on]" in listView.rootNode().requireText(vehicle).parent!!.parent!!.parent!!.printTree() }
    listView.rootNode().requireText(RuntimeEnvironment.getApplication().getString(R.string.fare_offers_button_select)).performClick()
}
