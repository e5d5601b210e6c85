package com.belronex.passengerapp.presentation.screens.rating

import androidx.compose.ui.elements
import androidx.compose.ui.node.ShownClick
import androidx.compose.ui.platform.ComposeView
import android.content.Intent
import android.net.Uri
import app.injection.AppComponent
import app.result.Result
import backend.AuthArea
import backend.Backend
import backend.BookingArea
import backend.jsonOf
import backend.untilIdle
import com.belronex.passengerapp.PassengerAppApplication
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import com.belronex.passengerapp.presentation.screens.launcher.LauncherActivity
import io.sentry.Sentry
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

/**
 * A ride's rating link opens the app on the booking screen with the ride's rating sheet over it: the dot tapped on it
 * is sent as the rating of that ride; the sheet then closes, and a good rating opens the store-rating prompt.
 */
@RunWith(RobolectricTestRunner::class)
class BookingRatingFragmentTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            Backend.shared
        }
    }

    @After
    fun close() = Sentry.close()

    @Test
    fun aRatingLinkOpensTheSheetThatRatesTheRide() {
        val app = RuntimeEnvironment.getApplication() as PassengerAppApplication
        val graph = app.a() as AppComponent
        val issued = Backend.shared.area<AuthArea>().signIn("+447700900043")
        graph.createTokenAccountLogin().loginWithTokens(AuthTokens(issued["access_token"].asString, issued["refresh_token"].asString, issued["id_token"].asString))
        untilIdle { graph.appPreferencesProvider.get().getString("LOGGED_IN_USER_ID", null) is Result.SuccessResult }
        val user = (graph.appPreferencesProvider.get().getString("LOGGED_IN_USER_ID", null) as Result.SuccessResult).data!!
        val bookings = Backend.shared.area<BookingArea>()
        bookings.bookings["ride-3"] = jsonOf(
            "id" to "ride-3", "userId" to user, "status" to "COMPLETED", "scheduleType" to "ASAP",
            "createdAt" to "2026-03-03T09:00:00Z", "timezone" to "Europe/London",
            "origin" to jsonOf("latitude" to 51.5, "longitude" to -0.12, "address" to "Street 3"),
            "destination" to jsonOf("latitude" to 51.52, "longitude" to -0.1, "address" to "Road 3"),
        )

        // The launcher hands the link on to the booking screen, whose coordinator opens the ride's rating.
        Robolectric.buildActivity(LauncherActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("passengerapp://booking/rating?bookingId=ride-3"))).setup()
        var next: Intent? = null
        untilIdle { shadowOf(app).nextStartedActivity?.also { next = it } != null }
        val screen = Robolectric.buildActivity(BookingActivity::class.java, next!!).setup().get()
        var sheet: BookingRatingFragment? = null
        untilIdle { screen.supportFragmentManager.fragments.filterIsInstance<BookingRatingFragment>().firstOrNull()?.takeIf { it.view != null }?.also { sheet = it } != null }
        val view = sheet!!.requireView() as ComposeView
        untilIdle { view.rootNode().findText("Rating rider") != null }
        val viewModel = sheet!!.viewModel
        // The fifth of the five rating dots.
        view.rootNode().walk().filter { node -> node.allTexts.isEmpty() && node.modifier.elements.any { it is ShownClick } }.toList()[4].performClick()
        untilIdle { viewModel.viewState.value?.isEnabled == true }
        untilIdle { viewModel.isLoading.value == true || false.also { view.rootNode().requireText(viewModel.viewState.value!!.title).performClick() } }

        untilIdle { bookings.ratings["ride-3"] != null }
        assertEquals(5.0, bookings.ratings["ride-3"]!!["rate"].asDouble, 0.0)
        untilIdle { !sheet!!.isAdded && screen.supportFragmentManager.fragments.any { it is BookingPlayStoreRatingDialogFragment } }
        assertEquals(1, screen.supportFragmentManager.fragments.count { it is BookingPlayStoreRatingDialogFragment })
        assertEquals(false, sheet!!.isAdded)
    }
}
