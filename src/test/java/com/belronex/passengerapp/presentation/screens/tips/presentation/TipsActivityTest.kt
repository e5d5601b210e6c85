package com.belronex.passengerapp.presentation.screens.tips.presentation

import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.ComposeView
import app.core.ApiClient
import app.injection.AppComponent
import app.usersettings2.UserSettingsApi
import app.usersettings2.UserSettingsNetworkDataSource
import backend.AuthArea
import backend.Backend
import com.belronex.core.data.model.monetary.MonetaryAmountBase
import com.belronex.core.data.model.usersettings.UserSettings
import com.belronex.passengerapp.PassengerAppApplication
import io.sentry.Sentry
import kotlinx.coroutines.runBlocking
import app.booking.offer.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tokens.AuthTokens
import kotlin.concurrent.thread

/** The tips flow opens on the default tip menu: the presets of the saved tip, one picked and submitted as the new default. */
@RunWith(RobolectricTestRunner::class)
class TipsActivityTest {

    private fun <T> offMain(call: suspend () -> T): T {
        var result: Result<T>? = null
        thread { result = runCatching { runBlocking { call() } } }.join()
        return result!!.getOrThrow()
    }


    @Test
    fun theDefaultTipMenuSubmitsThePickedPresetAsTheNewDefault() {
        val app = RuntimeEnvironment.getApplication() as PassengerAppApplication
        val component = app.a() as AppComponent
        val issued = Backend.shared.area<AuthArea>().signIn("+447700900081")
        component.createTokenAccountLogin().loginWithTokens(
            AuthTokens(issued["access_token"].asString, issued["refresh_token"].asString, issued["id_token"].asString))
        val settings = UserSettingsNetworkDataSource(
            ApiClient(UserSettingsApi::class.java, component.authenticatedRetrofitBuilderProvider.get()))
        offMain { settings.updateUserSettings(UserSettings(10.0, MonetaryAmountBase.percentage)) }

        val tips = Robolectric.buildActivity(TipsActivity::class.java).setup().get()
        fun screen(): AbstractComposeView? = AbstractComposeView.findAll(tips.window.decorView).firstOrNull()
        // The saved 10% and the other presets of its kind, each labelled with the percentage suffix.
        val twenty = "20" + app.getString(com.belronex.passengerapp.R.string.suffix)
        waitFor { screen()?.let { twenty in (it as ComposeView).printTree() } == true }
        val view = screen() as ComposeView
        view.rootNode().requireText(twenty).performClick()
        waitFor { "Submit" in view.printTree() }
        view.rootNode().requireText("Submit").performClick()

        waitFor {
            offMain { settings.getUserSettings() }.let { it is app.result.Result.SuccessResult && it.data.defaultTipValue == 20.0 }
        }
    }

    @After
    fun close() = Sentry.close()

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            Backend.shared
        }
    }
}
