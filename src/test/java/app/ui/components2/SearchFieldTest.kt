package app.ui.components2

import android.os.Looper
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.NavHostFragment
import app.booking.offer.waitFor
import app.injection.AppComponent
import app.navigation3.NavigationParamsLauncher
import backend.AuthArea
import backend.Backend
import backend.PlacesArea
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.belronex.passengerapp.PassengerAppApplication
import com.belronex.passengerapp.R
import com.belronex.passengerapp.presentation.screens.favourites.presentation.AddFavouriteFlowActivity
import io.sentry.Sentry
import navigation.NavigationParams
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tokens.AuthTokens

@RunWith(RobolectricTestRunner::class)
class SearchFieldTest {

    /**
     * The address search's field (the add-favourite flow's first step) shows its clear button only
     * while it holds text; the button empties the query, and the suggestions go back to the empty state.
     */
    @Test
    fun theAddressSearchClearButtonShowsWithTextAndEmptiesTheQuery() {
        Backend.shared.area<PlacesArea>().addPlace("Quay Street 3", 51.5, -0.1)
        val (host, screen) = openAddressSearch("+447700900093")
        val empty = host.getString(2131951670)
        fun field(): LayoutNode = screen.rootNode().walk().first { it.name == "TextField" }
        fun clearButtons() = field().walk().filter { it.name == "IconButton" }.toList()
        assertEquals(screen.printTree(), 0, clearButtons().size)

        screen.rootNode().requireText(host.getString(R.string.searchAddress_searchField_hint)).performTextReplacement("quay")
        waitFor { "Quay Street 3" in screen.printTree() }
        clearButtons().single().performClick()

        waitFor { "Quay Street 3" !in screen.printTree() && empty in screen.printTree() }
        assertEquals(screen.printTree(), "TextField field=\"\"", field().describe())
        assertEquals(screen.printTree(), 0, clearButtons().size)
    }

    @After
    fun close() = Sentry.close()

    /** The graph's API clients read the backend's address when the application builds them, so it starts first. */
    companion object {
        @BeforeClass @JvmStatic fun backend() = Backend.shared.let { }
    }
}

/**
 * Signs [phone] in and opens the add-favourite flow on its first step, the address search, as the
 * launcher opens it; returns once its first load has ended (a new passenger's empty state shows).
 */
internal fun openAddressSearch(phone: String): Pair<AddFavouriteFlowActivity, ComposeView> {
    val app = RuntimeEnvironment.getApplication() as PassengerAppApplication
    val issued = Backend.shared.area<AuthArea>().signIn(phone)
    (app.generatedComponent() as AppComponent).createTokenAccountLogin().loginWithTokens(
        AuthTokens(issued["access_token"].asString, issued["refresh_token"].asString, issued["id_token"].asString))
    NavigationParamsLauncher((app.generatedComponent() as AppComponent).createFlowNavigator()).open(NavigationParams.CreateFavourite(DomainFavouriteType.HOME))
    val host = Robolectric.buildActivity(AddFavouriteFlowActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    shadowOf(Looper.getMainLooper()).idle()
    val navHost = host.supportFragmentManager.fragments.single() as NavHostFragment
    val screen = navHost.childFragmentManager.primaryNavigationFragment!!.requireView() as ComposeView
    waitFor { host.getString(2131951670) in screen.printTree() }
    return host to screen
}
