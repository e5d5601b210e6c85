package com.belronex.passengerapp.presentation.screens.web

import android.content.Intent
import backend.Backend
import backend.ConfigArea
import io.sentry.Sentry
import navigation.onboarding.fromTheMenu
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DriverJobsPageTest {

    @After
    fun close() = Sentry.close()

    /**
     * With a driver job application page in the settings, the side menu lists its item (title 0x7f130222), which opens
     * the page over the app in a custom tab. Opened from the start, through the menu.
     */
    @Test
    fun theMenusDriverJobsItemOpensTheApplicationPage() {
        val opened = fromTheMenu("+447700900485", 2131952162)
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(PAGE, opened.dataString)
    }

    companion object {
        const val PAGE = "https://jobs.localhost/apply"

        /** The page is the operator's setting, made before the application starts and reads the settings. */
        @BeforeClass
        @JvmStatic
        fun operatorSetsThePage() = Backend.shared.area<ConfigArea>().settings.addProperty("driverJobApplicationUrl", PAGE)

        /** Other tests' menus go without it. */
        @AfterClass
        @JvmStatic
        fun operatorRemovesThePage() {
            Backend.shared.area<ConfigArea>().settings.remove("driverJobApplicationUrl")
        }
    }
}
