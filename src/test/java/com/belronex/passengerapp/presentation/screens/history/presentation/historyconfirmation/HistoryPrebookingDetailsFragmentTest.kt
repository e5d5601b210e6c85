package com.belronex.passengerapp.presentation.screens.history.presentation.historyconfirmation

import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.provider.CalendarContract
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import app.booking.offer.waitFor
import backend.Backend
import backend.BookingArea
import backend.UserArea
import backend.jsonOf
import com.belronex.passengerapp.R
import com.belronex.passengerapp.presentation.screens.history.presentation.HistoryActivity
import com.belronex.passengerapp.presentation.screens.history.presentation.historylist.HistoryListFragment
import io.sentry.Sentry
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import navigation.onboarding.fromTheMenu

/** A prebooking's details, loaded from the backend, in the history's booking confirmation graph. */
@RunWith(RobolectricTestRunner::class)
class HistoryPrebookingDetailsFragmentTest {

    @After
    fun close() = Sentry.close()

    /** Signs [phone] in, holding one prebooking, and opens the history's details for [bookingId]. */
    private fun openDetails(phone: String, bookingId: String): Pair<HistoryActivity, NavHostFragment> {
        val (history, navHost) = openHistoryWithPrebooking(phone)
        // The history's graph, set by the app, opens the details for the booking.
        navHost.navController.navigate(R.id.historyPrebookingDetails, bundleOf("bookingId" to bookingId.replace("PHONE", phone)))
        waitFor { (navHost.childFragmentManager.primaryNavigationFragment as? HistoryPrebookingDetailsFragment)?.view != null }
        return history to navHost
    }

    @Test
    fun thePrebookingsDetailsShowItsAddresses() {
        val (_, navHost) = openDetails("+447700900191", "pre-PHONE")
        val details = navHost.childFragmentManager.primaryNavigationFragment!!.requireView() as ComposeView
        waitFor { "2 Station Road" in details.printTree() }
        details.rootNode().requireText("1 High Street")
    }

    /** The details' calendar button hands the ride to the device's calendar app, at the ride's destination. */
    @Test
    fun thePrebookingsCalendarButtonPutsTheRideInTheCalendar() {
        val (history, navHost) = openDetails("+447700900193", "pre-PHONE")
        val insert = Intent(Intent.ACTION_INSERT).setData(CalendarContract.Events.CONTENT_URI)
        shadowOf(history.packageManager).addResolveInfoForIntent(insert,
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "calendar"; name = "calendar.Insert" } })
        val details = navHost.childFragmentManager.primaryNavigationFragment!!.requireView() as ComposeView
        waitFor { "2 Station Road" in details.printTree() }

        details.rootNode().requireText(history.getString(R.string.booking_pre_pre_add_to_calendar)).performClick()
        val started = shadowOf(history).nextStartedActivity!!
        assertEquals(Intent.ACTION_INSERT, started.action)
        assertEquals("2 Station Road", started.getStringExtra("eventLocation"))
    }

    @Test
    fun aBookingTheBackendDoesNotKnowShowsTheErrorWhoseDismissalGoesBackToTheList() {
        val (history, navHost) = openDetails("+447700900192", "no-such-booking")
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(history.getString(R.string.error_generic), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { navHost.childFragmentManager.primaryNavigationFragment is HistoryListFragment }
        assertFalse(history.isFinishing)
    }
}

/**
 * Signs [phone] in, holding one prebooking (`pre-` and the phone), and opens the history from the start: the launcher
 * leads the onboarded user to the booking screen, whose side menu's history item opens it; returned once its graph is set.
 */
internal fun openHistoryWithPrebooking(phone: String, booked: Boolean = true): Pair<HistoryActivity, NavHostFragment> {
    val user = Backend.shared.area<UserArea>().accountFor(phone)
    Backend.shared.area<BookingArea>().bookings["pre-$phone"] = jsonOf(
        "id" to "pre-$phone", "userId" to user, "status" to "WAIT", "scheduleType" to "PREBOOKING",
        "pickupTime" to "2026-12-24T18:30:00Z", "createdAt" to "2026-12-01T09:00:00Z", "timezone" to "Europe/London",
        "origin" to jsonOf("latitude" to 51.5, "longitude" to -0.12, "address" to "1 High Street"),
        "destination" to jsonOf("latitude" to 51.52, "longitude" to -0.1, "address" to "2 Station Road"),
        // The vehicle it was booked on, of the kind the backend offers on that route.
        "offer" to jsonOf("id" to "offer-booked", "name" to "Standard", "fleetId" to "fleet-1", "fleetType" to "standard",
            "properties" to jsonOf("price" to jsonOf("value" to 12.5, "base" to "GBP"))),
    ).apply { if (!booked) remove("offer") }
    val opened = fromTheMenu(phone, 2131952163)
    assertEquals(HistoryActivity::class.java.name, opened.component!!.className)
    val history = Robolectric.buildActivity(HistoryActivity::class.java, opened).setup().get()
    assertSame(history.viewModel, history.binding.viewModel)
    val navHost = history.supportFragmentManager.fragments.single() as NavHostFragment
    waitFor { navHost.navController.currentDestination != null }
    return history to navHost
}
