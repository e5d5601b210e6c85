package com.belronex.passengerapp.presentation.screens.history.presentation.historyconfirmation

import android.content.Intent
import androidx.core.os.bundleOf
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.NavHostFragment
import app.booking.offer.waitFor
import app.injection.AppComponent
import backend.AuthArea
import backend.Backend
import backend.BookingArea
import backend.UserArea
import backend.jsonOf
import com.belronex.passengerapp.PassengerAppApplication
import com.belronex.passengerapp.R
import com.belronex.passengerapp.presentation.screens.history.presentation.HistoryActivity
import io.sentry.Sentry
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tokens.AuthTokens

/** A prebooking's details, loaded from the backend, in the history's booking confirmation graph. */
@RunWith(RobolectricTestRunner::class)
class HistoryPrebookingDetailsFragmentTest {

    @After
    fun close() = Sentry.close()

    @Test
    fun thePrebookingsDetailsShowItsAddresses() {
        val app = RuntimeEnvironment.getApplication() as PassengerAppApplication
        val phone = "+447700900191"
        val user = Backend.shared.area<UserArea>().accountFor(phone)
        Backend.shared.area<BookingArea>().bookings["pre-9"] = jsonOf(
            "id" to "pre-9", "userId" to user, "status" to "WAIT", "scheduleType" to "PREBOOKING",
            "pickupTime" to "2026-12-24T18:30:00Z", "createdAt" to "2026-12-01T09:00:00Z", "timezone" to "Europe/London",
            "origin" to jsonOf("latitude" to 51.5, "longitude" to -0.12, "address" to "1 High Street"),
            "destination" to jsonOf("latitude" to 51.52, "longitude" to -0.1, "address" to "2 Station Road"),
        )
        val issued = Backend.shared.area<AuthArea>().signIn(phone)
        val graph = app.a() as AppComponent
        graph.createTokenAccountLogin().loginWithTokens(
            AuthTokens(issued["access_token"].asString, issued["refresh_token"].asString, issued["id_token"].asString))

        val history = Robolectric.buildActivity(HistoryActivity::class.java, Intent(app, HistoryActivity::class.java)).setup().get()
        val navHost = history.supportFragmentManager.fragments.single() as NavHostFragment
        // The booking confirmation's graph opened for the prebooking (the history list that would
        // open it is not in the build).
        navHost.navController.setGraph(R.xml.nav_booking_confirm, bundleOf("bookingId" to "pre-9"))
        waitFor { (navHost.childFragmentManager.primaryNavigationFragment as? HistoryPrebookingDetailsFragment)?.view != null }
        val details = navHost.childFragmentManager.primaryNavigationFragment!!.requireView() as ComposeView
        waitFor { "2 Station Road" in details.printTree() }
        details.rootNode().requireText("1 High Street")
    }
}
