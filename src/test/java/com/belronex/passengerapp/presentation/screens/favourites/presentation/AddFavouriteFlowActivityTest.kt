/*
 * Tests the add-favourite flow activity as it is started by NavigationParamsLauncher using the
 * graph's flow navigator. The launcher only records an intent on the shadow application, and
 * Robolectric then builds the activity from that intent. One test checks the host's view model
 * type. The other signs in, searches a place added to the backend, and follows the pick through
 * the confirm step until the favourite is saved at the backend with its type.
 */
package com.belronex.passengerapp.presentation.screens.favourites.presentation

import app.favourites.inject.FavouriteActionsViewModelFactory
import app.injection.AppComponent
import app.navigation3.NavigationParamsLauncher
import app.booking.offer.waitFor
import android.os.Looper
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.NavHostFragment
import backend.AuthArea
import backend.Backend
import backend.PlacesArea
import backend.FavouritesArea
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import navigation.NavigationParams
import tokens.AuthTokens
import com.belronex.passengerapp.PassengerAppApplication
import com.belronex.passengerapp.R
import io.sentry.Sentry
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The add-favourite flow, opened as the app's navigation parameters launcher opens it. */
@RunWith(RobolectricTestRunner::class)
class AddFavouriteFlowActivityTest {

    @Test
    fun theLauncherOpensTheAddFavouriteHostInjected() {
        val app = RuntimeEnvironment.getApplication() as PassengerAppApplication
        // Even with no navigation params the launcher starts the add-favourite host; the started
        // intent is read back from the shadow application.
        NavigationParamsLauncher((app.generatedComponent() as AppComponent).createFlowNavigator()).open(null)

        val opened = shadowOf(app).nextStartedActivity
        assertEquals(AddFavouriteFlowActivity::class.java.name, opened.component!!.className)
        // Building from the recorded intent gives the activity the extras the launcher put in it.
        val host = Robolectric.buildActivity(AddFavouriteFlowActivity::class.java, opened).setup().get()
        assertTrue(host.viewModel is FavouriteActionsViewModelFactory)
    }

    @Test
    fun theAddressStepSearchesTheBackendAndThePickedAddressIsConfirmedAndSavedWithItsType() {
        // Seeds the backend's places so that typing "harbour" has exactly this result to find.
        Backend.shared.area<PlacesArea>().addPlace("Harbour Lane 7", 51.49, -0.04)
        val (host, screen) = openAddressStep("+447700900083")

        screen.rootNode().requireText(host.getString(R.string.searchAddress_searchField_hint)).performTextReplacement("harbour")
        waitFor { "Harbour Lane 7" in screen.printTree() }
        screen.rootNode().requireText("Harbour Lane 7").performClick()

        // The flow's state lives on the host's view model. After the pick, it holds the picked
        // address and the WORK type passed in by openAddressStep.
        val flow = host.viewModel as FavouriteActionsViewModelFactory
        waitFor { flow.favourite.value != null }
        assertEquals("Harbour Lane 7", flow.favourite.value!!.address.description)
        assertEquals(DomainFavouriteType.WORK, flow.favourite.value!!.type)

        // The confirm step shows the picked address; done saves the work favourite and closes the flow.
        val navHost = host.supportFragmentManager.fragments.single() as NavHostFragment
        // Re-reads the primary navigation fragment on each call, because navigating replaces the
        // fragment and an earlier view would be stale.
        fun confirm() = navHost.childFragmentManager.primaryNavigationFragment!!.requireView() as ComposeView
        // Waits for both the destination and its content, since the confirm screen can be current
        // before it shows the address.
        waitFor { navHost.navController.currentDestination!!.id == R.id.addFavouriteConfirm && "Harbour Lane 7" in confirm().printTree() }
        confirm().rootNode().requireText(host.getString(R.string.universalDone)).performClick()
        // Done closes the flow by finishing the host, so the save is looked for only after this.
        waitFor { host.isFinishing }
        // single fails on zero matches or on more than one, so a second save of the same work
        // favourite would also fail here.
        val saved = Backend.shared.area<FavouritesArea>().favourites.values.single { it["address"].asString == "Harbour Lane 7" && it["type"].asString == "WORK" }
        assertEquals("Harbour Lane 7", saved["address"].asString)
    }

    /** Signs in and opens the flow for a work favourite, as the launcher does, on its address step, once it has loaded. */
    private fun openAddressStep(phone: String): Pair<AddFavouriteFlowActivity, ComposeView> {
        val app = RuntimeEnvironment.getApplication() as PassengerAppApplication
        // Same token sign-in as in the coupon test. It must precede the launch so the flow loads
        // as this passenger.
        val issued = Backend.shared.area<AuthArea>().signIn(phone)
        (app.generatedComponent() as AppComponent).createTokenAccountLogin().loginWithTokens(
            AuthTokens(issued["access_token"].asString, issued["refresh_token"].asString, issued["id_token"].asString))
        NavigationParamsLauncher((app.generatedComponent() as AppComponent).createFlowNavigator())
            .open(NavigationParams.CreateFavourite(DomainFavouriteType.WORK))
        val host = Robolectric.buildActivity(AddFavouriteFlowActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // Runs the queued main-thread work so the nav host and its start fragment exist before
        // single() and primaryNavigationFragment are read.
        shadowOf(Looper.getMainLooper()).idle()
        val navHost = host.supportFragmentManager.fragments.single() as NavHostFragment
        val screen = navHost.childFragmentManager.primaryNavigationFragment!!.requireView() as ComposeView
        // The add-work title shows that the CreateFavourite(WORK) params reached the address step.
        waitFor { host.getString(R.string.ada_favourites_add_work) in screen.printTree() }
        // A new passenger has no favourites or recents: once the first load ends, the empty state
        // shows (typing before then would race the load's late result).
        waitFor { host.getString(2131951670) in screen.printTree() }
        return host to screen
    }

    @After
    fun close() = Sentry.close()

    companion object {
        /** The graph's API clients read the backend's address when the application builds them. */
        @BeforeClass
        @JvmStatic
        fun backend() {
            // Touching the property creates the shared backend before the tests in this class
            // start.
            Backend.shared
        }
    }
}
