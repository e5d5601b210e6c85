package com.belronex.passengerapp.presentation.screens.questions.presentation

import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.NavHostFragment
import app.booking.offer.waitFor
import com.belronex.passengerapp.R
import com.belronex.passengerapp.presentation.screens.web.WebFragment
import io.sentry.Sentry
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The questions flow (nothing in the app starts it): its navigator sets the questions graph on the
 * host, whose web screen loads the readings page; its close leaves the flow.
 */
@RunWith(RobolectricTestRunner::class)
class QuestionsFlowActivityTest {

    @Test
    fun theFlowShowsTheReadingsPageAndItsCloseLeavesIt() {
        val (questions, web) = openReadings()

        (web.requireView() as ComposeView).rootNode().requireText("toolbarNavigationIcon").performClick()
        assertTrue(questions.isFinishing)
    }

    /** The back press goes back in the page's history while it can, and only then leaves the flow. */
    @Test
    fun aBackPressGoesBackInThePagesHistoryFirst() {
        val (questions, web) = openReadings()
        shadowOf(web.webView).setCanGoBack(true)

        questions.onBackPressedDispatcher.onBackPressed()
        assertEquals(1, shadowOf(web.webView).goBackInvocations)
        assertFalse(questions.isFinishing)

        shadowOf(web.webView).setCanGoBack(false)
        questions.onBackPressedDispatcher.onBackPressed()
        assertTrue(questions.isFinishing)
    }

    /** Starts the flow and waits until its web screen has loaded the readings page. */
    private fun openReadings(): Pair<QuestionsFlowActivity, WebFragment> {
        val questions = Robolectric.buildActivity(QuestionsFlowActivity::class.java).setup().get()
        val navHost = questions.supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment
        waitFor { navHost.childFragmentManager.primaryNavigationFragment is WebFragment }
        val web = navHost.childFragmentManager.primaryNavigationFragment as WebFragment

        val page = questions.getString(R.string.readings_url_format, "samplecabs", "example", Locale.getDefault().language)
        waitFor { shadowOf(web.webView).lastLoadedUrl == page }
        return questions to web
    }

    @After
    fun close() = Sentry.close()
}
