package com.belronex.passengerapp.presentation.screens.questions.presentation

import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.NavHostFragment
import app.booking.offer.waitFor
import com.belronex.passengerapp.R
import com.belronex.passengerapp.presentation.screens.web.WebFragment
import io.sentry.Sentry
import java.util.Locale
import org.junit.After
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
        val questions = Robolectric.buildActivity(QuestionsFlowActivity::class.java).setup().get()
        val navHost = questions.supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment
        waitFor { navHost.childFragmentManager.primaryNavigationFragment is WebFragment }
        val web = navHost.childFragmentManager.primaryNavigationFragment as WebFragment

        val page = questions.getString(R.string.readings_url_format, "samplecabs", "example", Locale.getDefault().language)
        waitFor { shadowOf(web.webView).lastLoadedUrl == page }

        (web.requireView() as ComposeView).rootNode().requireText("toolbarNavigationIcon").performClick()
        assertTrue(questions.isFinishing)
    }

    @After
    fun close() = Sentry.close()
}
