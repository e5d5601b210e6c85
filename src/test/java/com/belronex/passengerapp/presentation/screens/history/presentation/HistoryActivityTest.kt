package com.belronex.passengerapp.presentation.screens.history.presentation

import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.NavHostFragment
import com.belronex.passengerapp.PassengerAppApplication
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import io.sentry.Sentry
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The side menu's history item opens the history screen, which binds its view model and hosts its pages. */
@RunWith(RobolectricTestRunner::class)
class HistoryActivityTest {

    @After
    fun close() = Sentry.close()

    @Test
    fun theMenusHistoryItemOpensTheHistoryScreen() {
        val app = RuntimeEnvironment.getApplication() as PassengerAppApplication
        val booking = Robolectric.buildActivity(BookingActivity::class.java).setup().get()
        booking.menuViewModel.openMenu()
        val menu = booking.window.decorView.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ComposeView
        val history = booking.getString(2131952163)
        val deadline = System.currentTimeMillis() + 20_000
        while (history !in menu.printTree() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        menu.rootNode().requireText(history).performClick()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(HistoryActivity::class.java.name, opened.component!!.className)

        val screen = Robolectric.buildActivity(HistoryActivity::class.java, opened).setup().get()
        assertSame(screen.viewModel, screen.binding.viewModel)
        assertTrue(screen.supportFragmentManager.fragments.single() is NavHostFragment)
    }
}
