/*
 * Signs a user in through the app graph's token login, waits until the signed-in user id is
 * stored, and opens the history screen. It then places a completed booking for that user in the
 * shared backend, marks it as the current booking, and shows the rating sheet over the screen. The
 * test taps the fourth rating dot, then the "Clean car" feedback, then the enabled submit button.
 * It checks that the backend received a rate of 4 with one feedback id. Sign-in, loading and
 * submitting all finish asynchronously, so every step waits through untilIdle.
 */
package com.belronex.passengerapp.presentation.screens.rating

import androidx.compose.ui.elements
import androidx.compose.ui.node.ShownClick
import androidx.compose.ui.platform.ComposeView
import app.booking.domain.Booking2
import app.injection.AppComponent
import app.result.Result
import backend.AuthArea
import backend.Backend
import backend.BookingArea
import backend.jsonOf
import backend.untilIdle
import com.belronex.passengerapp.PassengerAppApplication
import com.belronex.passengerapp.presentation.screens.history.presentation.HistoryActivity
import io.sentry.Sentry
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tokens.AuthTokens

/**
 * The tracked ride's rating sheet on a screen of the app: injected through the app's graph, it rates the app's
 * current booking with the feedback its fleet offers.
 */
@RunWith(RobolectricTestRunner::class)
class ElnoViaRatingFragmentTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            // Only the access matters: it creates the shared backend once for the class, before
            // any test method runs.
            Backend.shared
        }
    }

    /**
     * Runs after each test whether it passed or failed.
     */
    @After
    fun close() = Sentry.close()

    @Test
    fun theSheetRatesTheCurrentRide() {
        val app = RuntimeEnvironment.getApplication() as PassengerAppApplication
        val graph = app.generatedComponent() as AppComponent
        // The returned JSON carries the three tokens that the next line reads by name.
        val issued = Backend.shared.area<AuthArea>().signIn("+447700900044")
        graph.createTokenAccountLogin().loginWithTokens(AuthTokens(issued["access_token"].asString, issued["refresh_token"].asString, issued["id_token"].asString))
        // The user id is written after loginWithTokens returns, and the next line casts the result
        // to SuccessResult, so it must be there first.
        untilIdle { graph.appPreferencesProvider.get().getString("LOGGED_IN_USER_ID", null) is Result.SuccessResult }
        val user = (graph.appPreferencesProvider.get().getString("LOGGED_IN_USER_ID", null) as Result.SuccessResult).data!!
        // The screen opens signed in, as a screen that checks the session on start would clear a later sign-in.
        val screen = Robolectric.buildActivity(HistoryActivity::class.java).setup().get()
        val bookings = Backend.shared.area<BookingArea>()
        // The map key, the id inside and the id saved as current must all match, and userId ties
        // the booking to the signed-in account.
        bookings.bookings["ride-4"] = jsonOf(
            "id" to "ride-4", "userId" to user, "status" to "COMPLETED", "scheduleType" to "ASAP",
            "createdAt" to "2026-03-04T09:00:00Z", "timezone" to "Europe/London",
            "origin" to jsonOf("latitude" to 51.5, "longitude" to -0.12, "address" to "Street 4"),
            "destination" to jsonOf("latitude" to 51.52, "longitude" to -0.1, "address" to "Road 4"),
            "offer" to jsonOf("id" to "offer-4", "fleetId" to "fleet-4"),
        )
        // Done before the sheet is shown, so it finds ride-4 as the current booking.
        graph.currentBookingRepositoryProvider.get().save(Booking2(bookingId = "ride-4"))

        val sheet = ElnoViaRatingFragment()
        // show commits the fragment asynchronously, so the view is waited for next.
        sheet.show(screen.supportFragmentManager, "rating")
        untilIdle { sheet.view != null }
        val view = sheet.requireView() as ComposeView
        // The "Rating rider" text shows that the sheet's content has been composed.
        untilIdle { view.rootNode().findText("Rating rider") != null }
        val viewModel = sheet.viewModel
        // The fourth of the five rating dots.
        view.rootNode().walk().filter { node -> node.allTexts.isEmpty() && node.modifier.elements.any { it is ShownClick } }.toList()[3].performClick()
        // The feedback option is waited for after the dot tap rather than assumed to be there.
        untilIdle { view.rootNode().findText("Clean car") != null }
        view.rootNode().requireText("Clean car").performClick()
        untilIdle { viewModel.viewState.value?.isEnabled == true }
        // While isLoading is not true, the `false.also` branch clicks the button labelled with the
        // state's title and yields false, so untilIdle keeps clicking until submission starts
        // loading.
        untilIdle { viewModel.isLoading.value == true || false.also { view.rootNode().requireText(viewModel.viewState.value!!.title).performClick() } }

        untilIdle { bookings.ratings["ride-4"] != null }
        // A delta of 0.0 needs exactly 4.0, matching the fourth of the five dots (index 3).
        assertEquals(4.0, bookings.ratings["ride-4"]!!["rate"].asDouble, 0.0)
        // The tapped "Clean car" is sent as the id feedback-0, and single() also fails if more
        // than one feedback id was sent.
        assertEquals("feedback-0", bookings.ratings["ride-4"]!!["feedback"].asJsonArray.single().asString)
    }
}
