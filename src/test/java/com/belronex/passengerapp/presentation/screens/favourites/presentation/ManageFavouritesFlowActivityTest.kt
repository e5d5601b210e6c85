package com.belronex.passengerapp.presentation.screens.favourites.presentation

import com.belronex.passengerapp.presentation.screens.paymentauthorization.shownDialogTitled
import android.content.DialogInterface
import android.os.Looper
import app.navigation5.NavigationParamsProvider
import favourites.flow.FavouriteActionType
import androidx.navigation.fragment.NavHostFragment
import app.booking.NonBlankValidator
import app.booking.offer.waitFor
import app.core.ApiClient
import app.favourite.FavouriteRepositoryImpl
import app.favourite.ReactionState
import app.validation.ValueValidator
import backend.FavouritesArea
import backend.PlacesArea
import backend.signedInRetrofit
import kotlinx.coroutines.runBlocking
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import usecase.createfavourite.CreateFavouriteUseCaseImpl
import androidx.compose.ui.platform.ComposeView
import app.favourites.inject.ManageFavouritesViewModelFactory
import app.injection.AppComponent
import backend.AuthArea
import backend.Backend
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.belronex.passengerapp.PassengerAppApplication
import com.belronex.passengerapp.R
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import com.belronex.passengerapp.presentation.screens.favourites.presentation.components.FavouriteActionsBottomSheetFragment
import io.sentry.Sentry
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tokens.AuthTokens

/** The side menu's favourites item opens the manage-favourites flow on its list, injected with its view model. */
@RunWith(RobolectricTestRunner::class)
class ManageFavouritesFlowActivityTest {

    /** The flow's view model takes the address chosen on the search screen, for a new or an edited favourite. */
    @Test
    fun theFlowTakesTheChosenAddressForANewOrEditedFavourite() {
        val app = RuntimeEnvironment.getApplication() as PassengerAppApplication
        val chosen = mutableListOf<Pair<DomainFavourite, FavouriteActionType>>()
        val viewModel = ManageFavouritesViewModelFactory(app,
            NavigationParamsProvider((app.generatedComponent() as AppComponent).createNavigationStateRepository())) { favourite, type -> chosen += favourite to type }

        // A new favourite: the address chosen on the search screen becomes a custom favourite.
        val address = DomainAddress(description = "1 Main Street")
        viewModel.onFavouriteAddressSelected(address)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(address, viewModel.favourite.value!!.address)
        assertEquals(DomainFavouriteType.CUSTOM, viewModel.favourite.value!!.type)

        // An edited favourite keeps its id, name and type and takes the new address.
        val gym = DomainFavourite(id = "f1", name = "Gym", address = DomainAddress(description = "2 Gym Lane"),
            type = DomainFavouriteType.WORK)
        viewModel.selectedFavourite.value = gym
        val moved = DomainAddress(description = "3 New Road")
        viewModel.onFavouriteAddressSelected(moved)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(gym.copy(address = moved), viewModel.favourite.value)
        assertEquals(listOf(FavouriteActionType.ADD, FavouriteActionType.EDIT), chosen.map { it.second })
    }

    @Test
    fun theFlowListsTheSavedFavouritesAndAConfirmedSwipeDeleteRemovesOne() {
        val earlier = Backend.shared.area<FavouritesArea>().favourites.keys.toSet()
        runBlocking {
            CreateFavouriteUseCaseImpl(FavouriteRepositoryImpl(ApiClient(ReactionState::class.java, Backend.shared.signedInRetrofit("+447700900072"))),
                ValueValidator(NonBlankValidator())).createFavourite(DomainAddress(description = "2 Gym Lane"), DomainFavouriteType.CUSTOM, "Gym")
        }
        // Other tests' users may keep a favourite of the same name: this one is known by its id.
        val saved = Backend.shared.area<FavouritesArea>().favourites.keys - earlier
        val opened = openFromMenu(2131951897)
        assertEquals(ManageFavouritesFlowActivity::class.java.name, opened.component!!.className)
        val flow = Robolectric.buildActivity(ManageFavouritesFlowActivity::class.java, opened).setup().get()
        val navHost = flow.supportFragmentManager.findFragmentById(R.id.container_favourite) as NavHostFragment
        val list = navHost.childFragmentManager.primaryNavigationFragment!!.requireView() as ComposeView
        waitFor { "2 Gym Lane" in list.printTree() }
        assertEquals(flow.getString(R.string.favourite_home_address_unset), list.rootNode().requireText(flow.getString(R.string.favourite_home_address_unset)).texts.single())

        // Only the saved favourite's row offers the delete; it is asked to be confirmed first.
        list.rootNode().requireText(flow.getString(R.string.favourite_swipe_action)).performClick()
        waitFor { ShadowAlertDialog.getLatestAlertDialog() != null }
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        waitFor { Backend.shared.area<FavouritesArea>().favourites.keys.none { it in saved } && "2 Gym Lane" !in list.printTree() }
    }

    /** A swipe delete the backend fails leaves the favourite listed and offers the retry dialog. */
    @Test
    fun aSwipeDeleteTheBackendFailsShowsTheRetryDialogAndKeepsTheFavourite() {
        runBlocking {
            CreateFavouriteUseCaseImpl(FavouriteRepositoryImpl(ApiClient(ReactionState::class.java, Backend.shared.signedInRetrofit("+447700900073"))),
                ValueValidator(NonBlankValidator())).createFavourite(DomainAddress(description = "9 Kiln Street"), DomainFavouriteType.CUSTOM, "Kiln")
        }
        val flow = Robolectric.buildActivity(ManageFavouritesFlowActivity::class.java, openFromMenu(2131951897, "+447700900073")).setup().get()
        val navHost = flow.supportFragmentManager.findFragmentById(R.id.container_favourite) as NavHostFragment
        fun list() = navHost.childFragmentManager.primaryNavigationFragment!!.requireView() as ComposeView
        waitFor { "9 Kiln Street" in list().printTree() }
        list().rootNode().requireText(flow.getString(R.string.favourite_swipe_action)).performClick()
        waitFor { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        val confirm = ShadowAlertDialog.getLatestAlertDialog()

        Backend.shared.outage = true
        try {
            confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            // The retry dialog says what failed.
            val title = flow.getString(R.string.default_retry_dialog_title)
            waitFor { shownDialogTitled(title) != null }
        } finally {
            Backend.shared.outage = false
        }
        assertTrue(Backend.shared.area<FavouritesArea>().favourites.values.any { it["address"].asString == "9 Kiln Street" })
        assertTrue("9 Kiln Street" in list().printTree())
    }

    @Test
    fun aNewFavouriteFromTheListIsSearchedForNamedAndSaved() {
        Backend.shared.area<PlacesArea>().addPlace("Harbour Lane 7", 51.49, -0.04)
        val flow = Robolectric.buildActivity(ManageFavouritesFlowActivity::class.java, openFromMenu(2131951897, "+447700900075")).setup().get()
        val navHost = flow.supportFragmentManager.findFragmentById(R.id.container_favourite) as NavHostFragment
        fun screen() = navHost.childFragmentManager.primaryNavigationFragment!!.requireView() as ComposeView
        waitFor { flow.getString(R.string.favourite_address_add_another) in screen().printTree() }
        screen().rootNode().requireText(flow.getString(R.string.favourite_address_add_another)).performClick()

        // The address step: a suggestion typed for and picked goes on to the confirm step.
        // Typed once the step's first load has ended (its empty state), so that load's late result
        // cannot replace the search's.
        waitFor { navHost.navController.currentDestination!!.id == R.id.screen_favourite && flow.getString(2131951670) in screen().printTree() }
        screen().rootNode().requireText(flow.getString(R.string.searchAddress_searchField_hint)).performTextReplacement("harbour")
        waitFor { "Harbour Lane 7" in screen().printTree() }
        screen().rootNode().requireText("Harbour Lane 7").performClick()

        // The confirm step shows the address; the typed name saves the favourite and closes the flow.
        waitFor { navHost.navController.currentDestination!!.id == R.id.id_7f090274 && "Harbour Lane 7" in screen().printTree() }
        screen().rootNode().requireText(flow.getString(R.string.universalEnterFavoriteName)).performTextReplacement("Boat club")
        screen().rootNode().requireText(flow.getString(R.string.universalDone)).performClick()
        waitFor { flow.isFinishing }
        val saved = Backend.shared.area<FavouritesArea>().favourites.values.single { it["name"].asString == "Boat club" }
        assertEquals("Harbour Lane 7", saved["address"].asString)
        assertEquals("CUSTOM", saved["type"].asString)
    }

    @Test
    fun aSavedFavouriteOpensItsEditScreenWhereARenameIsSaved() {
        val navHost = renameSavedFavourite("+447700900076", "4 Pool Road", "Pool", "Pool club")

        // The saved name reaches the backend and the flow is back on its list.
        waitFor { navHost.navController.currentDestination!!.id == R.id.addFavouriteDestination }
        val saved = Backend.shared.area<FavouritesArea>().favourites.values.single { it["address"].asString == "4 Pool Road" }
        assertEquals("Pool club", saved["name"].asString)
    }

    /** Back on a favourite's edit screen goes back a step (the flow's search, which the tap opens under it), and the flow stays open. */
    @Test
    fun backOnTheEditScreenGoesBackAStep() {
        val (flow, navHost) = openEditScreen("+447700900278", "6 Quay Street", "Quay")
        val before = navHost.navController.previousBackStackEntry!!.destination.id
        flow.onBackPressedDispatcher.onBackPressed()
        waitFor { navHost.navController.currentDestination!!.id == before }
        assertFalse(flow.isFinishing)
    }

    @Test
    fun aRenameTheBackendRefusesShowsTheRequiresActionDialogOverTheEditScreen() {
        // The favourite is gone at the backend (removed elsewhere) when the rename is saved.
        val navHost = renameSavedFavourite("+447700900077", "5 Mill Lane", "Mill", "Old mill") {
            Backend.shared.area<FavouritesArea>().favourites.values.removeIf { it["address"].asString == "5 Mill Lane" }
        }

        waitFor { navHost.navController.currentDestination!!.id == R.id.requiresActionDialogFragment }
        waitFor { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        val dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog())
        assertEquals(navHost.getString(R.string.dialog_request_generic_failure_headline), dialog.title)
        assertEquals(navHost.getString(R.string.dialog_edit_favourite_fragment_error_description), dialog.message)
    }

    /** A blank name is refused as it is typed: the name field shows the name's error text under it. */
    @Test
    fun aBlankNameShowsItsErrorUnderTheEditScreensNameField() {
        val (flow, navHost) = openEditScreen("+447700900293", "9 Kiln Lane", "Kiln")
        fun screen() = navHost.childFragmentManager.primaryNavigationFragment!!.requireView() as ComposeView
        val error = flow.getString(2131951913, "30")
        assertTrue(error !in screen().printTree())
        screen().rootNode().walk().first { "field=\"Kiln\"" in it.describe() }.performTextReplacement("   ")
        waitFor { error in screen().printTree() }
    }

    @Test
    fun theEditScreensDeleteAsksToConfirmThenDeletesTheFavouriteAndClosesTheFlow() {
        val (flow, navHost) = openEditScreen("+447700900078", "6 Dock Road", "Dock")
        val screen = navHost.childFragmentManager.primaryNavigationFragment!!.requireView() as ComposeView
        val delete = flow.getString(R.string.confirm_list_item_favourites_delete_favourite_title)
        screen.rootNode().requireText(delete).performClick()
        // The confirmation shows its title and message (the event's subtitle); its second button declines.
        waitFor { shownDialogTitled(flow.getString(2131951831)) != null }
        val declined = shownDialogTitled(flow.getString(2131951831))!!
        assertEquals(flow.getString(2131951830), declined.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
        declined.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(Backend.shared.area<FavouritesArea>().favourites.values.any { it["address"].asString == "6 Dock Road" })

        screen.rootNode().requireText(delete).performClick()
        waitFor { (ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog)?.let { it !== declined && it.isShowing } == true }
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { flow.isFinishing }
        assertTrue(Backend.shared.area<FavouritesArea>().favourites.values.none { it["address"].asString == "6 Dock Road" })
    }

    @Test
    fun theEditScreensAddressRowSearchesANewAddressWhichIsSavedOnTheFavourite() {
        Backend.shared.area<PlacesArea>().addPlace("Orchard Row 12", 51.47, -0.02)
        val (flow, navHost) = openEditScreen("+447700900079", "7 Yard Street", "Yard")
        fun screen() = navHost.childFragmentManager.primaryNavigationFragment!!.requireView() as ComposeView
        screen().rootNode().requireText("7 Yard Street").performClick()

        // The favourite's address search: the picked suggestion is saved on the favourite, and the flow is back on its list.
        waitFor { navHost.navController.currentDestination!!.id == R.id.alreVelAddressFragment && flow.getString(2131951670) in screen().printTree() }
        screen().rootNode().requireText(flow.getString(R.string.searchAddress_searchField_hint)).performTextReplacement("orchard")
        waitFor { "Orchard Row 12" in screen().printTree() }
        screen().rootNode().requireText("Orchard Row 12").performClick()
        waitFor { Backend.shared.area<FavouritesArea>().favourites.values.any { it["name"].asString == "Yard" && it["address"].asString == "Orchard Row 12" } }
        waitFor { navHost.navController.currentDestination!!.id == R.id.addFavouriteDestination }
    }

    @Test
    fun aFavouritesActionsSheetDeletesItOnceConfirmed() {
        val (flow, navHost) = openActionsSheet("+447700900080", "8 Quay Road", "Quay")
        fun sheet() = navHost.childFragmentManager.fragments.filterIsInstance<FavouriteActionsBottomSheetFragment>().single().requireView() as ComposeView
        sheet().rootNode().requireText(flow.getString(R.string.confirm_list_item_favourites_delete_favourite_title)).performClick()
        waitFor { (ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog)?.isShowing == true }
        assertTrue(Backend.shared.area<FavouritesArea>().favourites.values.any { it["address"].asString == "8 Quay Road" })
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { Backend.shared.area<FavouritesArea>().favourites.values.none { it["address"].asString == "8 Quay Road" } }
    }

    /** Saves a favourite for [phone], opens the flow on its list and the favourite's actions sheet over it. */
    private fun openActionsSheet(phone: String, address: String, name: String): Pair<ManageFavouritesFlowActivity, NavHostFragment> {
        val favourite = runBlocking {
            val favourites = FavouriteRepositoryImpl(ApiClient(ReactionState::class.java, Backend.shared.signedInRetrofit(phone)))
            CreateFavouriteUseCaseImpl(favourites, ValueValidator(NonBlankValidator())).createFavourite(DomainAddress(description = address), DomainFavouriteType.CUSTOM, name)
            (favourites.fetchFavourites(0) as app.result.Result.SuccessResult).data.customs.single()
        }
        val flow = Robolectric.buildActivity(ManageFavouritesFlowActivity::class.java, openFromMenu(2131951897, phone)).setup().get()
        val navHost = flow.supportFragmentManager.findFragmentById(R.id.container_favourite) as NavHostFragment
        waitFor { address in (navHost.childFragmentManager.primaryNavigationFragment!!.requireView() as ComposeView).printTree() }
        // Nothing in the manage flow opens the sheet (the history's edit searches do; the booking graph's caller is out), so the test does.
        navHost.navController.navigate(R.id.favouriteActionsBottomSheet, android.os.Bundle().apply { putParcelable("favourite", favourite) })
        waitFor { navHost.childFragmentManager.fragments.filterIsInstance<FavouriteActionsBottomSheetFragment>().singleOrNull()?.view
            ?.let { flow.getString(R.string.confirm_list_item_favourites_edit_favourite_title) in (it as ComposeView).printTree() } == true }
        return flow to navHost
    }

    /** Saves a favourite for [phone], opens the flow and taps the favourite, which opens its edit screen. */
    private fun openEditScreen(phone: String, address: String, name: String): Pair<ManageFavouritesFlowActivity, NavHostFragment> {
        runBlocking {
            CreateFavouriteUseCaseImpl(FavouriteRepositoryImpl(ApiClient(ReactionState::class.java, Backend.shared.signedInRetrofit(phone))),
                ValueValidator(NonBlankValidator())).createFavourite(DomainAddress(description = address), DomainFavouriteType.CUSTOM, name)
        }
        val flow = Robolectric.buildActivity(ManageFavouritesFlowActivity::class.java, openFromMenu(2131951897, phone)).setup().get()
        val navHost = flow.supportFragmentManager.findFragmentById(R.id.container_favourite) as NavHostFragment
        fun screen() = navHost.childFragmentManager.primaryNavigationFragment!!.requireView() as ComposeView
        waitFor { address in screen().printTree() }
        screen().rootNode().requireText(name).performClick()

        // The edit screen shows the name in its field and the address.
        waitFor { navHost.navController.currentDestination!!.id == R.id.alreVelFragment && "field=\"$name\"" in screen().printTree() }
        return flow to navHost
    }

    /**
     * Opens the edit screen of a new favourite, types [newName] and saves ([beforeSave] runs just
     * before the save is tapped); saving turns on once the name changes.
     */
    private fun renameSavedFavourite(phone: String, address: String, name: String, newName: String,
                                     beforeSave: () -> Unit = {}): NavHostFragment {
        val (flow, navHost) = openEditScreen(phone, address, name)
        fun screen() = navHost.childFragmentManager.primaryNavigationFragment!!.requireView() as ComposeView
        val save = flow.getString(2131951984)
        screen().rootNode().walk().first { "field=\"$name\"" in it.describe() }.performTextReplacement(newName)
        beforeSave()
        waitFor { runCatching { screen().rootNode().requireText(save).performClick() }.isSuccess }
        return navHost
    }

    /** Signs in, opens the booking screen's side menu and clicks the item with the given title. */
    private fun openFromMenu(title: Int, phone: String = "+447700900072"): android.content.Intent {
        val app = RuntimeEnvironment.getApplication() as PassengerAppApplication
        val issued = Backend.shared.area<AuthArea>().signIn(phone)
        (app.generatedComponent() as AppComponent).createTokenAccountLogin().loginWithTokens(
            AuthTokens(issued["access_token"].asString, issued["refresh_token"].asString, issued["id_token"].asString))
        val booking = Robolectric.buildActivity(BookingActivity::class.java).setup().get()
        booking.menuViewModel.openMenu()
        val menu = booking.window.decorView.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as ComposeView
        val item = booking.getString(title)
        val deadline = System.currentTimeMillis() + 20_000
        while (item !in menu.printTree() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        menu.rootNode().requireText(item).performClick()
        return shadowOf(app).nextStartedActivity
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
