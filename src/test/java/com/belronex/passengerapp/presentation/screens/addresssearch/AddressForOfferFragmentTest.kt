package com.belronex.passengerapp.presentation.screens.addresssearch

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.platform.ComposeView
import app.booking.NonBlankValidator
import app.booking.domain.Booking2
import app.booking.offer.isSettled
import app.booking.offer.waitFor
import app.fields.CurrentLocationFieldType
import app.injection.AppComponent
import app.result.Result
import app.validation.ValueValidator
import backend.Backend
import backend.FavouritesArea
import backend.PlacesArea
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import app.domain.address.DomainCoordinates
import com.belronex.passengerapp.PassengerAppApplication
import com.belronex.passengerapp.R
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import com.belronex.passengerapp.presentation.screens.bookingactivity.openBookingScreen
import com.belronex.passengerapp.presentation.screens.favourites.presentation.AddFavouriteFlowActivity
import com.belronex.passengerapp.presentation.screens.favourites.presentation.ManageFavouritesFlowActivity
import com.belronex.passengerapp.presentation.screens.favourites.presentation.components.FavouriteActionsBottomSheetFragment
import io.sentry.Sentry
import kotlinx.coroutines.runBlocking
import navigation.NavigationParams
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import usecase.createfavourite.CreateFavouriteUseCaseImpl

/** The offer's address search on the booking screen, as the booking graph's offer-address action opens it: a picked address or saved favourite reaches the booking; a favourite's actions sheet deletes it or opens its edit; an add-favourite row opens the create-favourite flow; the route holds three stops at most. */
@RunWith(RobolectricTestRunner::class)
class AddressForOfferFragmentTest {

    @Test
    fun aDestinationSearchedOnTheBackendAndPickedReachesTheBookingAndClosesTheSearch() {
        Backend.shared.area<PlacesArea>().addPlace("Quay Street 12", 51.51, -0.09)
        val (booking, search) = openSearch("+447700900091")
        val screen = search.requireView() as ComposeView

        screen.rootNode().requireText(booking.getString(R.string.label_location)).performTextReplacement("quay")
        waitFor { "Quay Street 12" in screen.printTree() }
        screen.rootNode().requireText("Quay Street 12").performClick()

        waitFor { !search.isAdded }
        val held = (graph().createCurrentBookingHolder().currentBookingRepository.currentState() as Result.SuccessResult).data
        assertEquals("Quay Street 12", held.destinationAddress!!.description)
        assertEquals("Dock Road 3", held.pickupAddress!!.description)
    }

    @Test
    fun aSavedFavouritePickedFromTheSearchReachesTheBooking() {
        val (_, search) = openSearch("+447700900093") { saveFavourite("Gym Lane 3", 51.54, -0.14, "Gym") }
        val screen = search.requireView() as ComposeView
        waitFor { "Gym Lane 3" in screen.printTree() }

        screen.rootNode().requireText("Gym").performClick()

        waitFor { !search.isAdded }
        val held = (graph().createCurrentBookingHolder().currentBookingRepository.currentState() as Result.SuccessResult).data
        assertEquals("Gym Lane 3", held.destinationAddress!!.description)
    }

    /**
     * A saved favourite's action opens its actions sheet over the booking screen (the coordinator's goToFavouriteActions);
     * a confirmed delete deletes it at the backend, closes the sheet, and the search, sharing the sheet's view model, lists it no more.
     */
    @Test
    fun aFavouritesActionOpensItsActionsSheetWhoseConfirmedDeleteLeavesTheSearch() {
        val (booking, screen) = openFavouriteActions("+447700900095", "Mill Row 8", "Mill")
        assertEquals("Mill Row 8", sheet(booking)!!.viewModel.selectedFavourite?.address?.description)
        (sheet(booking)!!.requireView() as ComposeView).rootNode()
            .requireText(booking.getString(R.string.confirm_list_item_favourites_delete_favourite_title)).performClick()
        waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        waitFor { Backend.shared.area<FavouritesArea>().favourites.values.none { it["address"].asString == "Mill Row 8" } }
        waitFor { sheet(booking) == null }
        waitFor { "Mill Row 8" !in screen.printTree() }
    }

    /** The actions sheet's edit closes it and opens the manage-favourites flow on the favourite. */
    @Test
    fun aFavouritesEditFromItsActionsSheetOpensTheManageFavouritesFlowOnIt() {
        val (booking, _) = openFavouriteActions("+447700900096", "Rope Walk 2", "Rope")
        (sheet(booking)!!.requireView() as ComposeView).rootNode()
            .requireText(booking.getString(R.string.confirm_list_item_favourites_edit_favourite_title)).performClick()

        waitFor { sheet(booking) == null }
        var started: Intent? = null
        waitFor { started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; started != null }
        assertEquals(ManageFavouritesFlowActivity::class.java.name, started!!.component!!.className)
        @Suppress("DEPRECATION")
        assertEquals("Rope Walk 2", started!!.getParcelableExtra<NavigationParams.AlreVel>("EXTRA_NAVIGATION_PARAMS")!!.favourite.address.description)
    }

    private fun sheet(booking: BookingActivity) =
        booking.supportFragmentManager.fragments.filterIsInstance<FavouriteActionsBottomSheetFragment>().singleOrNull()

    /** Opens the search with a favourite saved at [address] and taps its action; gives the booking screen and the search's view once its actions sheet shows. */
    private fun openFavouriteActions(phone: String, address: String, name: String): Pair<BookingActivity, ComposeView> {
        val (booking, search) = openSearch(phone) { saveFavourite(address, 51.53, -0.12, name) }
        val screen = search.requireView() as ComposeView
        waitFor { address in screen.printTree() }
        screen.rootNode().walk().first { "image(ic_remove" in it.describe() }.performClick()
        val delete = booking.getString(R.string.confirm_list_item_favourites_delete_favourite_title)
        waitFor { sheet(booking)?.view?.let { delete in (it as ComposeView).printTree() } == true }
        return booking to screen
    }

    @Test
    fun anAddHomeRowOpensTheCreateFavouriteFlowForHome() {
        val (booking, search) = openSearch("+447700900094")
        val screen = search.requireView() as ComposeView
        val addHome = booking.getString(R.string.location_list_item_favourite_action_add_home)
        waitFor { addHome in screen.printTree() }

        screen.rootNode().requireText(addHome).performClick()

        var started: Intent? = null
        waitFor { started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; started != null }
        assertEquals(AddFavouriteFlowActivity::class.java.name, started!!.component!!.className)
        @Suppress("DEPRECATION")
        assertEquals(NavigationParams.CreateFavourite(DomainFavouriteType.HOME), started!!.getParcelableExtra<NavigationParams>("EXTRA_NAVIGATION_PARAMS"))
    }

    @Test
    fun theRouteTakesAtMostThreeStops() {
        val (booking, search) = openSearch("+447700900092")
        val screen = search.requireView() as ComposeView
        // Stops are on in the backend's settings: the pickup field carries the add-stop action.
        waitFor { search.viewModel.primaryEntry.value.action != null }
        val addStop = search.viewModel.primaryEntry.value.action!!.onClick!!

        repeat(4) { addStop() }
        shadowOf(Looper.getMainLooper()).idle()
        val stopHint = booking.getString(R.string.action_text_add_via)
        waitFor { stopHint in screen.printTree() }
        assertEquals(screen.printTree(), 3, screen.rootNode().walk().count { stopHint in it.texts })
    }

    private fun graph() = (RuntimeEnvironment.getApplication() as PassengerAppApplication).generatedComponent() as AppComponent

    private fun saveFavourite(address: String, latitude: Double, longitude: Double, name: String) = runBlocking {
        CreateFavouriteUseCaseImpl(graph().createFavouriteRepository(), ValueValidator(NonBlankValidator()))
            .createFavourite(DomainAddress(description = address, coordinates = DomainCoordinates(latitude, longitude)), DomainFavouriteType.CUSTOM, name)
    }

    /** Signs in from the start, through the login screen (then runs [signedIn]), holds a booking from Dock Road 3, and opens the offer's address search on the booking screen, on its destination, as the offer's address move does. */
    internal fun openSearch(phone: String, signedIn: () -> Unit = {}): Pair<BookingActivity, AddressForOfferFragment> {
        val booking = openBookingScreen(phone) {
            waitFor { graph().appPreferencesProvider.get().getString("LOGGED_IN_USER_ID", null) is Result.SuccessResult }
            signedIn()
            graph().createCurrentBookingHolder().currentBookingRepository
                .save(Booking2(pickupAddress = DomainAddress(description = "Dock Road 3", coordinates = DomainCoordinates(51.5, -0.1))))
        }
        // The offer's address move (the coordinator's updateField) puts the search in the booking sheet in place of the pickup's.
        graph().createPlaceBookingCoordinator().updateField(CurrentLocationFieldType, true)
        lateinit var search: AddressForOfferFragment
        waitFor { booking.supportFragmentManager.fragments.filterIsInstance<AddressForOfferFragment>().singleOrNull()?.view
            ?.let { search = booking.supportFragmentManager.fragments.filterIsInstance<AddressForOfferFragment>().single(); true } == true }
        waitFor { "Dock Road 3" in (search.requireView() as ComposeView).printTree() }
        // The resume's refresh for the empty query must end first, or its list replaces a typed query's.
        waitFor { search.viewModel.isSettled() }
        return booking to search
    }

    @After
    fun close() = Sentry.close()

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            Backend.shared
        }
    }
}
