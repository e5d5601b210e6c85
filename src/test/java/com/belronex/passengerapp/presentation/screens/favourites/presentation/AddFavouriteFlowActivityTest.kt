package com.belronex.passengerapp.presentation.screens.favourites.presentation

import app.favourites.inject.FavouriteActionsViewModelFactory
import app.injection.AppComponent
import app.navigation3.NavigationParamsLauncher
import backend.Backend
import com.belronex.passengerapp.PassengerAppApplication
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
        NavigationParamsLauncher((app.a() as AppComponent).createFlowNavigator()).open(null)

        val opened = shadowOf(app).nextStartedActivity
        assertEquals(AddFavouriteFlowActivity::class.java.name, opened.component!!.className)
        val host = Robolectric.buildActivity(AddFavouriteFlowActivity::class.java, opened).setup().get()
        assertTrue(host.viewModel is FavouriteActionsViewModelFactory)
    }

    @After
    fun close() = Sentry.close()

    companion object {
        /** The graph's API clients read the backend's address when the application builds them. */
        @BeforeClass
        @JvmStatic
        fun backend() {
            Backend.shared
        }
    }
}
