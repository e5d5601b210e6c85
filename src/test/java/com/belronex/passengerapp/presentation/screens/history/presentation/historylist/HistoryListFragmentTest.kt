package com.belronex.passengerapp.presentation.screens.history.presentation.historylist

import androidx.compose.ui.platform.ComposeView
import app.booking.offer.waitFor
import com.belronex.passengerapp.presentation.screens.history.presentation.historyconfirmation.HistoryPrebookingDetailsFragment
import com.belronex.passengerapp.presentation.screens.history.presentation.historyconfirmation.openHistoryWithPrebooking
import com.belronex.passengerapp.R
import com.google.firebase.analytics.FirebaseAnalytics
import backend.Backend
import backend.BookingArea
import backend.UserArea
import backend.jsonOf
import io.sentry.Sentry
import org.junit.Assert.assertFalse
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import navigation.NavigationParams
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import com.belronex.passengerapp.presentation.screens.history.presentation.HistoryActivity
import com.belronex.passengerapp.presentation.screens.login.waitFor as waitForValue
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The history opens on its list of rides from the backend; a prebooking's row opens its details. */
@RunWith(RobolectricTestRunner::class)
class HistoryListFragmentTest {

    @After
    fun close() = Sentry.close()

    @Test
    fun aPrebookingsRowOpensItsDetails() {
        val (_, navHost) = openHistoryWithPrebooking("+447700900201")
        waitFor { (navHost.childFragmentManager.primaryNavigationFragment as? HistoryListFragment)?.view != null }
        val list = navHost.childFragmentManager.primaryNavigationFragment!!.requireView() as ComposeView
        waitFor { "1 High Street" in list.printTree() }

        list.rootNode().requireText("1 High Street").performClick()
        waitFor { (navHost.childFragmentManager.primaryNavigationFragment as? HistoryPrebookingDetailsFragment)?.view != null }
        val details = navHost.childFragmentManager.primaryNavigationFragment!!.requireView() as ComposeView
        waitFor { "2 Station Road" in details.printTree() }
    }

    /** A ride under way is listed on the active tab; its row opens the booking screen following that ride. */
    @Test
    fun aRideUnderWaysRowOpensItsRide() {
        val phone = "+447700900205"
        ride(phone, "ride-$phone", "ENROUTE", "origin" to jsonOf("latitude" to 51.5, "longitude" to -0.12, "address" to "3 Mill Road"),
            "destination" to jsonOf("latitude" to 51.52, "longitude" to -0.1, "address" to "4 Park Lane"))
        val (history, list) = openTab(phone, R.string.ORDER_HISTORY_ACTIVE)
        waitFor { "3 Mill Road" in list.printTree() }
        while (shadowOf(history.application).nextStartedActivity != null) Unit

        list.rootNode().requireText("3 Mill Road").performClick()
        val started = waitForValue { shadowOf(history.application).nextStartedActivity }!!
        assertEquals(BookingActivity::class.java.name, started.component!!.className)
        assertEquals("ride-$phone", started.getParcelableExtra<NavigationParams.ElnoVia>("EXTRA_NAVIGATION_PARAMS")!!.bookingId)
    }

    @Test
    fun theActiveTabsSelectionIsTrackedAsItsView() {
        val (history, navHost) = openHistoryWithPrebooking("+447700900202")
        waitFor { (navHost.childFragmentManager.primaryNavigationFragment as? HistoryListFragment)?.view != null }
        val list = navHost.childFragmentManager.primaryNavigationFragment!!.requireView() as ComposeView
        val analytics = FirebaseAnalytics.getInstance(history)
        val before = analytics.loggedEvents.count { it.name == "booking_history_active_viewed" }

        val active = history.getString(R.string.ORDER_HISTORY_ACTIVE)
        waitFor { active in list.printTree() }
        list.rootNode().requireText(active).performClick()
        waitFor { analytics.loggedEvents.count { it.name == "booking_history_active_viewed" } > before }
        // The prebooking waits for its time: it is upcoming, not under way, so the active tab has no ride.
        waitFor { history.getString(R.string.bookings_list_empty) in list.printTree() }
    }

    @Test
    fun aTabWithNoRidesShowsItsEmptyState() {
        // The passenger has a prebooking and no past rides: the recent tab shows its page's empty-state message.
        val (history, list) = openTab("+447700900203", R.string.ORDER_HISTORY_RECENT)
        waitFor { history.getString(R.string.history_list_empty) in list.printTree() }
    }

    @Test
    fun aTabWhoseRidesFailToLoadShowsTheErrorNotTheEmptyState() {
        // A past ride whose record the backend cannot answer (its payment is no object): the history answers an error.
        val phone = "+447700900204"
        ride(phone, "broken-$phone", "COMPLETED", "payment" to "cash")
        val (history, list) = openTab(phone, R.string.ORDER_HISTORY_RECENT)
        // The failed page's title and subtitle (the resources the app gives them by number).
        waitFor { history.getString(2131951970) in list.printTree() }
        assertTrue(history.getString(2131951969) in list.printTree())
        assertFalse(history.getString(R.string.history_list_empty) in list.printTree())
    }

    /** A ride of [phone] at the backend, with its [status] and [more] fields. */
    private fun ride(phone: String, id: String, status: String, vararg more: Pair<String, Any?>) {
        Backend.shared.area<BookingArea>().bookings[id] = jsonOf(
            "id" to id, "userId" to Backend.shared.area<UserArea>().accountFor(phone), "status" to status,
            "scheduleType" to "ASAP", "createdAt" to "2026-12-01T09:00:00Z", "timezone" to "Europe/London", *more,
        )
    }

    /** Opens the history of [phone] (with one prebooking) and selects the tab titled [tab] on its list. */
    private fun openTab(phone: String, tab: Int): Pair<HistoryActivity, ComposeView> {
        val (history, navHost) = openHistoryWithPrebooking(phone)
        waitFor { (navHost.childFragmentManager.primaryNavigationFragment as? HistoryListFragment)?.view != null }
        val list = navHost.childFragmentManager.primaryNavigationFragment!!.requireView() as ComposeView
        val title = history.getString(tab)
        waitFor { title in list.printTree() }
        list.rootNode().requireText(title).performClick()
        return history to list
    }
}
