/*
 * Opens the about screen the way the side menu does and checks what it shows and which pages its
 * rows open. fromTheMenu gives the intent the menu started, and the activity is built from that
 * same intent. The screen's ComposeView is found by a depth-first search of the window. Each row's
 * click is then read back from the application's started-activity queue, whose address must end in
 * the device language code.
 */
package com.belronex.passengerapp.presentation.screens.about.presentation

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.belronex.passengerapp.presentation.screens.login.waitFor
import io.sentry.Sentry
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Locale
import navigation.onboarding.fromTheMenu

/**
 * Robolectric supplies the Android framework the activity and its Compose content need.
 */
@RunWith(RobolectricTestRunner::class)
class AboutActivityTest {

    /**
     * Sentry is closed after each test so its global state does not carry into the next.
     */
    @After
    fun close() = Sentry.close()

    /**
     * The about screen shows the app's version; its privacy policy row opens the help site and its terms row the
     * support site, each in the device's language. It is opened from the start, through the side menu's about item.
     */
    @Test
    fun showsTheVersionAndOpensThePrivacyPolicyAndTheTerms() {
        // The intent the menu item started must name AboutActivity.
        val started = fromTheMenu("+447700900481", 2131952160)
        assertEquals(AboutActivity::class.java.name, started.component!!.className)
        val about = Robolectric.buildActivity(AboutActivity::class.java, started).setup().get()
        val screen = composeView(about.window.decorView)!!
        assertNotNull(waitFor { screen.rootNode().findText("1.13.0 (16)") })

        screen.rootNode().requireText("Privacy policy").performClick()

        // Reading nextStartedActivity takes the intent off the queue, so the terms click below is
        // read on its own.
        val opened = waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        // With the default locale's language as "en", the address ends in "/en".
        assertEquals("https://help.exampletaxiservice.com/" + Locale.getDefault().language, opened?.dataString)

        screen.rootNode().requireText("Terms and conditions").performClick()
        val terms = waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        assertEquals("https://support.exampletaxiservice.com/" + Locale.getDefault().language, terms?.dataString)
    }

    /**
     * Depth-first search returning the first ComposeView found, or null when there is none, which
     * the caller's !! turns into a failure.
     */
    private fun composeView(view: View): ComposeView? = when (view) {
        is ComposeView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeView(view.getChildAt(it)) }
        else -> null
    }
}
