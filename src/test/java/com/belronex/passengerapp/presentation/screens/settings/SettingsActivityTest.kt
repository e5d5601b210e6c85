/*
 * Creates a favourite directly through the favourites use case against the shared backend, signed
 * in by phone. It then opens the app from the side menu with fromTheMenu and checks that the
 * resulting intent targets SettingsActivity. The activity is built from that same intent. Its
 * fullscreen nav host must show screen_home, and the Compose list of the destination in front must
 * print the favourite's address.
 */
package com.belronex.passengerapp.presentation.screens.settings

import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.NavHostFragment
import app.booking.NonBlankValidator
import app.booking.offer.waitFor
import app.core.ApiClient
import app.favourite.FavouriteRepositoryImpl
import app.favourite.ReactionState
import app.validation.ValueValidator
import backend.Backend
import backend.signedInRetrofit
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.belronex.passengerapp.R
import io.sentry.Sentry
import kotlinx.coroutines.runBlocking
import navigation.onboarding.fromTheMenu
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import usecase.createfavourite.CreateFavouriteUseCaseImpl

/**
 * The side menu's settings item opens the settings host, whose navigator opens screen_home (the
 * favourites list) on the fullscreen host: the passenger's saved favourites show.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {

    @Test
    fun theSettingsItemOpensTheFavouritesListOnTheFullscreenHost() {
        val phone = "+447700900166"
        // createFavourite is a suspend call, and the favourite must exist before the list is
        // loaded.
        runBlocking {
            CreateFavouriteUseCaseImpl(FavouriteRepositoryImpl(ApiClient(ReactionState::class.java, Backend.shared.signedInRetrofit(phone))),
                ValueValidator(NonBlankValidator())).createFavourite(DomainAddress(description = "4 Mill Road"), DomainFavouriteType.CUSTOM, "Mill")
        }
        // The returned intent is the one the chosen menu item fires.
        val opened = fromTheMenu(phone, 2131952166)
        assertEquals(SettingsActivity::class.java.name, opened.component!!.className)

        // Building from the menu's intent passes on whatever extras it carries.
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, opened).setup().get()
        val fullscreen = settings.supportFragmentManager.findFragmentById(R.id.fullscreenNavHost) as NavHostFragment
        // The navigator's move: screen_home opened over the host's start.
        waitFor { fullscreen.navController.previousBackStackEntry?.destination?.id == R.id.screen_home }
        assertEquals(R.id.screen_home, fullscreen.navController.currentDestination!!.id)
        // The primary navigation fragment is the destination in front, and !! fails if there is
        // none.
        val list = fullscreen.childFragmentManager.primaryNavigationFragment!!.requireView() as ComposeView
        // The list fills from the backend, so the address is polled for in the printed tree.
        waitFor { "4 Mill Road" in list.printTree() }
    }

    @After
    fun close() = Sentry.close()

    companion object {
        /** The graph's API clients read the backend's address when the application builds them. */
        @BeforeClass @JvmStatic fun backend() = Backend.shared.let { }
    }
}
