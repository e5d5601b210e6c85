package com.belronex.passengerapp.presentation.screens.rating

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import app.injection.AppComponent
import app.result.Result
import com.belronex.passengerapp.PassengerAppApplication
import com.belronex.passengerapp.presentation.screens.history.presentation.HistoryActivity
import backend.untilIdle
import io.sentry.Sentry
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The store-rating prompt on a screen of the app (the booking screen's coordinator that would open
 * it is empty in the first commit): injected through the app's graph, its rate button opens the
 * app's store page and remembers that the user accepted.
 */
@RunWith(RobolectricTestRunner::class)
class BookingPlayStoreRatingDialogFragmentTest {

    @After
    fun close() = Sentry.close()

    @Test
    fun ratingOpensTheStorePageAndIsRemembered() {
        val app = RuntimeEnvironment.getApplication() as PassengerAppApplication
        val preferences = (app.a() as AppComponent).appPreferencesProvider.get()
        val screen = Robolectric.buildActivity(HistoryActivity::class.java).setup().get()

        val prompt = BookingPlayStoreRatingDialogFragment()
        prompt.show(screen.supportFragmentManager, "store-rating")
        untilIdle { prompt.dialog?.isShowing == true }
        (prompt.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        untilIdle { shadowOf(app).peekNextStartedActivity() != null }
        val store = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("com.android.vending", store.`package`)
        untilIdle { preferences.hasCustomField("HAS_USER_ACCEPTED_TO_RATE_ON_STORE", null) == Result.SuccessResult(true) }
        assertEquals(Result.SuccessResult(true), preferences.hasCustomField("HAS_USER_ACCEPTED_TO_RATE_ON_STORE", null))
    }
}
