/*
 * Robolectric tests of the booking screen's pickup sheet and its view model, run against the
 * shared in-process backend. The helpers sign in with a given phone and save a Booking2 into the
 * current-booking repository taken from the app's component graph. From there, openRouteSearch
 * drives the Compose sheet through its node tree, while openPickup takes the PickupViewModel from
 * the activity component and resumes it. Results are read back through held() and the fragment in
 * the screen's container, polled with waitFor because loads run asynchronously. The backend is
 * touched once before the class, and close() undoes the config changes tests make to it.
 */
package app.pickup

import app.elnovia.endRideScreens
import app.booking.offer.isSettled
import android.content.DialogInterface
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.platform.ComposeView
import app.booking.NonBlankValidator
import app.booking.domain.Booking2
import app.booking.offer.waitFor
import app.coupon.model.BannerType
import app.coupon.model.UrlImageModel
import app.dialog.events.LocationEvent
import app.domain.address.DomainCoordinates
import app.fields.SheetSize
import app.injection.ActivityComponentImpl
import app.injection.AppComponent
import app.location.AddressItem
import app.result.Result
import app.validation.ValueValidator
import backend.Backend
import backend.BookingArea
import backend.ConfigArea
import backend.PlacesArea
import backend.jsonOf
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.belronex.passengerapp.PassengerAppApplication
import com.belronex.passengerapp.R
import com.belronex.passengerapp.presentation.screens.booking.offerscreen.OfferFragment
import com.belronex.passengerapp.presentation.screens.bootomsheets.pickupAddressFragment.PickupAddressFragment
import com.google.gson.JsonArray
import domain.coupon.DomainCoupon
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import com.belronex.passengerapp.presentation.screens.bookingactivity.openBookingScreen
import io.sentry.Sentry
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import usecase.createfavourite.CreateFavouriteUseCaseImpl

/**
 * The pickup sheet, the booking screen's first screen: a pickup and a destination searched on it reach the booking and
 * go on to the offer screen. Its view model, made by the booking screen's activity component: its favourites come from
 * the backend, and a picked one becomes the booking's destination.
 */
@RunWith(RobolectricTestRunner::class)
class PickupViewModelTest {

    @Test
    fun aPickupAndADestinationSearchedOnThePickupSheetReachTheBooking() {
        // The places are registered on the shared backend, so the searches for "mill" and "quay"
        // below can return them.
        val places = Backend.shared.area<PlacesArea>()
        places.addPlace("Mill Road 5", 51.49, -0.12)
        places.addPlace("Quay Street 12", 51.51, -0.09)
        val (booking, sheet, screen) = openRouteSearch("+447700900191", DomainAddress(description = "Dock Road 3", coordinates = DomainCoordinates(51.5, -0.1)))
        // Focus is set through the field's own model with its own tag, after which the field shows
        // the held pickup's text, which the wait checks.
        sheet.viewModel.pickupInput.value.inputFieldModel.let { it.onFocusChange(true, it.tag) }
        waitFor { "field=\"Dock Road 3\"" in screen.printTree() }
        // The node whose description carries that field value is the pickup input, and replacing
        // its text starts the search.
        screen.rootNode().walk().first { "field=\"Dock Road 3\"" in it.describe() }.performTextReplacement("mill")
        waitFor { "Mill Road 5" in screen.printTree() }
        screen.rootNode().requireText("Mill Road 5").performClick()
        // Before focusing the destination, its model must be settled as well as the pickup stored,
        // as openRouteSearch also does before returning.
        waitFor { held().pickupAddress?.description == "Mill Road 5" && sheet.viewModel.destinationViewModel.isSettled() }
        sheet.viewModel.destinationInput.value.inputFieldModel.let { it.onFocusChange(true, it.tag) }
        // The empty destination field is found by its label text rather than by a field value.
        screen.rootNode().requireText(booking.getString(R.string.label_location)).performTextReplacement("quay")
        waitFor { "Quay Street 12" in screen.printTree() }
        screen.rootNode().requireText("Quay Street 12").performClick()

        // Picking the destination completes the route, so the container's fragment switches to the
        // offer screen.
        waitFor { booking.supportFragmentManager.findFragmentById(R.id.id_7f090057) is OfferFragment }
        assertEquals("Mill Road 5", held().pickupAddress!!.description)
        assertEquals("Quay Street 12", held().destinationAddress!!.description)
    }

    /**
     * A route from a pickup outside the served areas goes on to the offer screen, which gets no offers: it shows the
     * no-coverage error, and cancelling that goes back to the pickup sheet.
     */
    @Test
    fun aRouteFromOutsideCoverageShowsTheNoCoverageErrorOnTheOfferScreen() {
        Backend.shared.area<PlacesArea>().addPlace("Leith Walk 2", 55.96, -3.18)
        val (booking, sheet, screen) = openRouteSearch("+447700900196", DomainAddress(description = "Firth Quay 9", coordinates = DomainCoordinates(55.95, -3.19)))
        sheet.viewModel.destinationInput.value.inputFieldModel.let { it.onFocusChange(true, it.tag) }
        screen.rootNode().requireText(booking.getString(R.string.label_location)).performTextReplacement("leith")
        waitFor { "Leith Walk 2" in screen.printTree() }
        screen.rootNode().requireText("Leith Walk 2").performClick()

        waitFor { booking.supportFragmentManager.findFragmentById(R.id.id_7f090057) is OfferFragment }
        val offer = booking.supportFragmentManager.findFragmentById(R.id.id_7f090057) as OfferFragment
        // The error arrives as an AlertDialog, so the latest shown dialog is polled until it is
        // showing.
        waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        val shown = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(booking.getString(R.string.default_service_dialog_no_shown_body), shown.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // Cancelling the dialog, rather than pressing a button, removes the offer fragment and
        // puts the pickup sheet back in the container.
        shown.cancel()
        waitFor { !offer.isAdded }
        assertTrue(booking.supportFragmentManager.findFragmentById(R.id.id_7f090057) is PickupAddressFragment)
    }

    @Test
    fun theSheetExpandsForTheRouteSearchAndBackAndABookingPlacedOpensNone() {
        // This repository is saved from inside openBookingScreen's setup, so the sheet starts with
        // this pickup and coupon.
        val held = graph().createCurrentBookingHolder().currentBookingRepository
        val coupon = DomainCoupon("coupon-192", "SPRING", null, null, null, null, null, null, null, null)
        val booking = openBookingScreen("+447700900192") {
            held.save(Booking2(pickupAddress = DomainAddress(description = "Dock Road 3", coordinates = DomainCoordinates(51.5, -0.1)), selectedCoupon = coupon))
        }
        waitFor { booking.supportFragmentManager.findFragmentById(R.id.id_7f090057)?.view != null }
        val sheet = booking.supportFragmentManager.findFragmentById(R.id.id_7f090057) as PickupAddressFragment
        val screen = sheet.requireView() as ComposeView
        // This reads the repository on every call, so later checks see the coupon being dropped.
        val selected = { (held.currentState() as Result.SuccessResult).data.selectedCoupon }
        assertEquals(coupon, selected())

        // "Where to" starts choosing the destination: the coupon selected for the route so far is dropped.
        screen.rootNode().requireText(booking.getString(R.string.string_7f1302f2)).performClick()
        // Both the activity's sheet-expanded flag and the dropped coupon are awaited together.
        waitFor { booking.viewModel.bottomSheetState.value == true && selected() == null }
        assertEquals(SheetSize.EXPANDED, sheet.getSheetSize())
        // The back icon is found by its text tag, and it closes the route search, so the sheet
        // returns to wrap size.
        screen.rootNode().requireText("toolbarNavigationIcon").performClick()
        waitFor { booking.viewModel.bottomSheetState.value == false }
        assertEquals(SheetSize.WRAP, sheet.getSheetSize())

        // A booking carrying an id is saved, and a fresh BookingActivity started with it must put
        // no fragment in the container.
        held.save(Booking2(bookingId = "ride-192", pickupAddress = DomainAddress(description = "Dock Road 3")))
        val underWay = Robolectric.buildActivity(BookingActivity::class.java).setup().get()
        // The main looper is idled so that any posted fragment transaction would already have run
        // before the null check.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(underWay.supportFragmentManager.findFragmentById(R.id.id_7f090057))
    }

    @Test
    fun aFavouritePickedOnThePickupSheetBecomesTheBookingsDestination() {
        val pickup = openPickup("+447700900181")
        // This is the home favourite created in openPickup, found by its subtitle among the
        // address items only.
        val home = pickup.favouriteItems.value!!.filterIsInstance<AddressItem>().first { it.cellItem.subtitle == "Mill Lane 7" }

        // The !! fails the test if this cell has no click action.
        home.cellItem.onClick!!.invoke()

        waitFor { held().destinationAddress != null }
        assertEquals("Mill Lane 7", held().destinationAddress!!.description)
        assertEquals("Dock Road 3", held().pickupAddress!!.description)
        // With both ends the booking goes on to the offer screen.
        waitFor { screen.supportFragmentManager.findFragmentById(R.id.id_7f090057) is OfferFragment }
    }

    @Test
    fun aPartnerDeliveryShowsItsIconOnTheDeliveryChipAndATapOpensItsPage() {
        // The partner delivery setting exists for this test only, and close() removes it.
        Backend.shared.area<ConfigArea>().settings.add("partnerDeliverySettings",
            jsonOf("isEnabled" to true, "url" to "https://partner.localhost/order", "iconUrl" to "https://partner.localhost/icon.png"))
        val pickup = openPickup("+447700900182")
        waitFor { pickup.deliveryChip.value != null }
        // The chip's image must be a URL image pointing at the configured icon.
        assertEquals("https://partner.localhost/icon.png", (pickup.deliveryChip.value!!.image as UrlImageModel).url)
        assertTrue(pickup.deliveryChip.value!!.iconOnly)
        // A tap opens the partner's order page.
        pickup.deliveryChip.value!!.onClick()
        // peekNextStartedActivity reads the started intent without consuming it, so the wait can
        // poll it repeatedly.
        waitFor { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()?.data?.toString() == "https://partner.localhost/order" }
    }

    @Test
    fun aPassengerMessageFromTheBackendIsTheSheetsBannerAtItsLevel() {
        // Messages are keyed by the "en" language, and close() clears them.
        Backend.shared.area<ConfigArea>().passengerMessages["en"] = JsonArray().apply {
            add(jsonOf("level" to "WARNING", "title" to "Storm", "message" to "Expect delays"))
        }
        val pickup = openPickup("+447700900183")
        waitFor { pickup.dialogEvent.value != null }
        // The WARNING level is shown as this banner type.
        assertEquals(BannerType.RallaNorWarning, pickup.dialogEvent.value!!.bannerType)
        assertEquals("Expect delays", pickup.dialogEvent.value!!.cellModel.subtitle)
        // The message stays the banner over a location one.
        pickup.showMessage(LocationEvent.LocationGpsErrorEvent)
        // Idling lets showMessage's posted work finish before the check that the title is still
        // the passenger message's.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Storm", pickup.dialogEvent.value!!.cellModel.title)
    }

    @Test
    fun anUnratedRideShowsTheRatingBannerWithItsPickupTimeUntilClosed() {
        // The history lambda adds a completed ride for the signed-in user id before the sheet
        // opens.
        val pickup = openPickup("+447700900184") { user ->
            Backend.shared.area<BookingArea>().bookings["ride-184"] = jsonOf(
                "id" to "ride-184", "userId" to user, "status" to "COMPLETED", "scheduleType" to "ASAP",
                "createdAt" to "2026-12-14T08:50:00Z", "pickupTime" to "2026-12-14T09:00:00Z", "timezone" to "Europe/London",
                "origin" to jsonOf("latitude" to 51.5, "longitude" to -0.12, "address" to "Street 4"),
                "destination" to jsonOf("latitude" to 51.52, "longitude" to -0.1, "address" to "Road 4"),
            )
        }
        waitFor { pickup.dialogEvent.value != null }
        val banner = pickup.dialogEvent.value!!.cellModel
        // The banner's subtitle is the ride's pickup time, formatted as 9:00 AM.
        assertEquals("9:00 AM", banner.subtitle)

        // The end icon closes the banner, which clears dialogEvent.
        banner.endIcon!!.onClick!!.invoke()
        waitFor { pickup.dialogEvent.value == null }
        // The ride is stored as seen: the check for a ride to rate no longer gives it.
        waitFor { runBlocking { pickup.lastBookingUseCase.shouldShow() } is Result.ErrorResult }
    }

    /** Signs in from the start, holds a booking from [pickup], and opens the pickup sheet's route search ("where to") on the booking screen the app goes on to. */
    private fun openRouteSearch(phone: String, pickup: DomainAddress): Triple<BookingActivity, PickupAddressFragment, ComposeView> {
        // The pickup booking is saved within openBookingScreen's setup lambda.
        val booking = openBookingScreen(phone) { graph().createCurrentBookingHolder().currentBookingRepository.save(Booking2(pickupAddress = pickup)) }
        waitFor { booking.supportFragmentManager.findFragmentById(R.id.id_7f090057)?.view != null }
        val sheet = booking.supportFragmentManager.findFragmentById(R.id.id_7f090057) as PickupAddressFragment
        val screen = sheet.requireView() as ComposeView
        // The sheet counts as ready once the pickup's description appears in its tree, so the
        // description must be non-null.
        waitFor { pickup.description!! in screen.printTree() }

        // "Where to" opens the route search; a field is searched once focused (the Compose stand-in focuses nothing).
        screen.rootNode().requireText(booking.getString(R.string.string_7f1302f2)).performClick()
        // The route search is focused once its opening's loads are done; a field focused earlier is taken back.
        waitFor { sheet.viewModel.destinationViewModel.isSettled() }
        return Triple(booking, sheet, screen)
    }

    /**
     * The app-wide component is read afresh from the application on each call.
     */
    private fun graph() = (RuntimeEnvironment.getApplication() as PassengerAppApplication).generatedComponent() as AppComponent

    /** The booking screen [openPickup] opened. */
    private lateinit var screen: BookingActivity

    /**
     * This throws a ClassCastException unless the repository holds a success result, so it is only
     * called once a booking has been saved.
     */
    private fun held() = (graph().createCurrentBookingHolder().currentBookingRepository.currentState() as Result.SuccessResult).data

    /** Signs in from the start (with the past rides [history] adds for the user) with a home favourite at Mill Lane 7, holds a booking from Dock Road 3, and resumes the pickup sheet's view model on the booking screen. */
    private fun openPickup(phone: String, history: (String) -> Unit = {}): PickupViewModel {
        val booking = openBookingScreen(phone) {
            // The setup waits until sign-in has stored a user id, because history needs that id.
            waitFor { graph().appPreferencesProvider.get().getString("LOGGED_IN_USER_ID", null) is Result.SuccessResult }
            history((graph().appPreferencesProvider.get().getString("LOGGED_IN_USER_ID", null) as Result.SuccessResult).data!!)
            runBlocking {
                // The favourite goes through the use case with a non-blank validator, and
                // runBlocking finishes it before the booking is saved.
                CreateFavouriteUseCaseImpl(graph().createFavouriteRepository(), ValueValidator(NonBlankValidator()))
                    .createFavourite(DomainAddress(description = "Mill Lane 7", coordinates = DomainCoordinates(51.52, -0.11)), DomainFavouriteType.HOME, null)
            }
            graph().createCurrentBookingHolder().currentBookingRepository
                .save(Booking2(pickupAddress = DomainAddress(description = "Dock Road 3", coordinates = DomainCoordinates(51.5, -0.1))))
        }
        // This is kept for the favourites test, whose last wait reads this activity's container.
        screen = booking
        // The view model comes from the booking activity's component provider.
        val pickup = (booking.generatedComponent() as ActivityComponentImpl).pickupProvider.get() as PickupViewModel
        // onResume starts its loads, and the favourites only appear after that.
        pickup.onResume()
        // orEmpty treats a list that is not yet set as empty, so the wait keeps polling instead of
        // throwing.
        waitFor { pickup.favouriteItems.value.orEmpty().any { it is AddressItem && it.cellItem.subtitle == "Mill Lane 7" } }
        return pickup
    }

    @After
    fun close() {
        // The settings and messages that tests add are removed, so the next test's shared backend
        // has none of them.
        endRideScreens()
        Backend.shared.area<ConfigArea>().settings.remove("partnerDeliverySettings")
        Backend.shared.area<ConfigArea>().passengerMessages.clear()
        Sentry.close()
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            // Reading Backend.shared here creates it once, before any test in the class runs.
            Backend.shared
        }
    }
}
