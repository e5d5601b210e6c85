package com.belronex.passengerapp.presentation.screens.history.presentation.historylist

import androidx.compose.ui.platform.ComposeView
import app.booking.offer.waitFor
import com.belronex.passengerapp.presentation.screens.history.presentation.historyconfirmation.HistoryPrebookingDetailsFragment
import com.belronex.passengerapp.presentation.screens.history.presentation.historyconfirmation.openHistoryWithPrebooking
import com.belronex.passengerapp.R
import com.google.firebase.analytics.FirebaseAnalytics
import io.sentry.Sentry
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
    }
}
