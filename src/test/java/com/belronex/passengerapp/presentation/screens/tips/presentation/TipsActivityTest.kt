package com.belronex.passengerapp.presentation.screens.tips.presentation

import com.belronex.passengerapp.presentation.screens.paymentauthorization.shownDialogTitled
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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tokens.AuthTokens
import kotlin.concurrent.thread

/** The tips flow opens on the default tip menu: the presets of the saved tip, one picked and submitted as the new default, or another amount typed and saved on the custom tip screen. */
@RunWith(RobolectricTestRunner::class)
class TipsActivityTest {

    private fun <T> offMain(call: suspend () -> T): T {
        var result: Result<T>? = null
        thread { result = runCatching { runBlocking { call() } } }.join()
        return result!!.getOrThrow()
    }


    private val app get() = RuntimeEnvironment.getApplication() as PassengerAppApplication

    /** Signs [login] in; the user's settings as the app reads them. */
    private fun signIn(login: String): UserSettingsNetworkDataSource {
        val component = app.generatedComponent() as AppComponent
        val issued = Backend.shared.area<AuthArea>().signIn(login)
        component.createTokenAccountLogin().loginWithTokens(
            AuthTokens(issued["access_token"].asString, issued["refresh_token"].asString, issued["id_token"].asString))
        return UserSettingsNetworkDataSource(
            ApiClient(UserSettingsApi::class.java, component.authenticatedRetrofitBuilderProvider.get()))
    }

    /** Signs [login] in with a saved default tip of 10%; the user's settings as the app reads them. */
    private fun signInWithTenPercent(login: String): UserSettingsNetworkDataSource {
        val settings = signIn(login)
        offMain { settings.updateUserSettings(UserSettings(10.0, MonetaryAmountBase.percentage)) }
        return settings
    }

    /** A new user, who has saved no tip, has the backend's default (none, 0%): the menu offers its kind's presets. */
    @Test
    fun aNewUsersMenuOffersThePresetsOfTheDefaultTip() {
        val settings = signIn("+447700900491")
        val tips = Robolectric.buildActivity(TipsActivity::class.java).setup().get()
        val twenty = "20" + app.getString(com.belronex.passengerapp.R.string.suffix)
        waitFor { twenty in tips.shown() }
        assertEquals(0.0, savedTip(settings))
    }

    /** Back on the custom tip screen goes back a step, to the menu, and the flow stays open. */
    @Test
    fun backOnTheCustomTipScreenGoesBackToTheMenu() {
        signInWithTenPercent("+447700900492")
        val tips = customTipScreen()
        fun customScreens() = tips.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
            .filterIsInstance<SetCustomTipMenuFragment>()
        waitFor { customScreens().isNotEmpty() }
        tips.onBackPressedDispatcher.onBackPressed()
        val other = app.getString(com.belronex.passengerapp.R.string.tip_option_other)
        waitFor { customScreens().isEmpty() && other in tips.shown() }
        assertFalse(tips.isFinishing)
    }

    private fun savedTip(settings: UserSettingsNetworkDataSource): Double? =
        offMain { settings.getUserSettings() }.let { (it as? app.result.Result.SuccessResult)?.data?.defaultTipValue }

    @Test
    fun theDefaultTipMenuSubmitsThePickedPresetAsTheNewDefault() {
        val settings = signInWithTenPercent("+447700900081")
        val tips = Robolectric.buildActivity(TipsActivity::class.java).setup().get()
        fun screen(): AbstractComposeView? = AbstractComposeView.findAll(tips.window.decorView).firstOrNull()
        // The saved 10% and the other presets of its kind, each labelled with the percentage suffix.
        val twenty = "20" + app.getString(com.belronex.passengerapp.R.string.suffix)
        waitFor { screen()?.let { twenty in (it as ComposeView).printTree() } == true }
        val view = screen() as ComposeView
        view.rootNode().requireText(twenty).performClick()
        waitFor { "Submit" in view.printTree() }
        view.rootNode().requireText("Submit").performClick()

        waitFor { savedTip(settings) == 20.0 }
    }

    private fun TipsActivity.shown() = AbstractComposeView.findAll(window.decorView).joinToString("\n") { (it as ComposeView).printTree() }
    private fun TipsActivity.node(has: String) = AbstractComposeView.findAll(window.decorView).firstNotNullOf { v ->
        (v as ComposeView).rootNode().walk().lastOrNull { has in it.describe() } }

    /** Types [digits] after the tip field's text (where its cursor is for a percentage). */
    private fun TipsActivity.typeAtTheEnd(digits: String) =
        node("field=").performTextReplacement(Regex("field=\"([^\"]*)\"").find(node("field=").describe())!!.groupValues[1] + digits)

    /** [login] signed in with 10% saved, on the custom tip screen, a 5 typed after the 10: the first digit typed stands alone. */
    private fun fiveTypedOnTheCustomTipScreen(login: String): Pair<UserSettingsNetworkDataSource, TipsActivity> {
        val settings = signInWithTenPercent(login)
        val tips = customTipScreen()
        waitFor { tips.shown().contains(Regex("field=\"\\D*10\"")) }
        tips.typeAtTheEnd("5")
        waitFor { tips.shown().contains(Regex("field=\"\\D*5\"")) }
        return settings to tips
    }

    /** The tips flow opened and its menu's "other" pressed: the custom tip screen. */
    private fun customTipScreen(): TipsActivity {
        val tips = Robolectric.buildActivity(TipsActivity::class.java).setup().get()
        val other = app.getString(com.belronex.passengerapp.R.string.tip_option_other)
        waitFor { other in tips.shown() }
        AbstractComposeView.findAll(tips.window.decorView).firstNotNullOf { (it as ComposeView).rootNode().findText(other) }
            .performClick()
        return tips
    }

    @Test
    fun otherOpensTheCustomTipScreenOnTheSavedTipsKindWhereATypedTipIsSaved() {
        val settings = signInWithTenPercent("+447700900084")
        val tips = customTipScreen()
        fun shown() = tips.shown()

        // The custom tip screen offers both kinds, the saved percentage one selected, and its save button.
        val percentage = app.getString(com.belronex.passengerapp.R.string.checkout_tip_set_custom_amount_percentage_tip)
        val save = app.getString(com.belronex.passengerapp.R.string.checkout_tip_set_custom_amount_currency_name)
        waitFor { percentage in shown() && shown().contains(Regex("$percentage\"\\s+Icon image\\(base_check_24\\)")) }
        assertEquals(2, shown().lines().count { save in it })
        // The saved 10% fills the field after the percentage sign, though it is stored with a decimal the percentage field does not take.
        val sign = app.getString(com.belronex.passengerapp.R.string.transaction_amount_currency)
        waitFor { shown().contains(Regex("field=\"" + Regex.escape(sign) + "10\"")) }

        // A digit typed after the saved 10 (the cursor is at the end) stands alone, and the button saves it.
        fun field() = AbstractComposeView.findAll(tips.window.decorView).firstNotNullOf { v ->
            (v as ComposeView).rootNode().walk().firstOrNull { "field=" in it.describe() } }
        field().performTextReplacement(Regex("field=\"([^\"]*)\"").find(field().describe())!!.groupValues[1] + "5")
        waitFor { shown().contains(Regex("field=\"\\D*5\"")) && shown().contains(Regex("Button \\[click]\\s+Column\\s+Text \"$save")) }
        AbstractComposeView.findAll(tips.window.decorView).firstNotNullOf { v ->
            (v as ComposeView).rootNode().walk().lastOrNull { save in it.describe() } }.performClick()
        waitFor { savedTip(settings) == 5.0 }
        // The menu shown again reads the saved tip as its other option.
        waitFor { app.getString(com.belronex.passengerapp.R.string.tip_option_other_with_value, "5" + app.getString(com.belronex.passengerapp.R.string.suffix)) in shown() }
    }

    /** A tip the backend fails to save is reported, and the saved default stays. */
    @Test
    fun aTipTheBackendFailsToSaveShowsTheErrorDialogAndTheDefaultStays() {
        val (settings, tips) = fiveTypedOnTheCustomTipScreen("+447700900187")
        val save = app.getString(com.belronex.passengerapp.R.string.checkout_tip_set_custom_amount_currency_name)
        waitFor { tips.shown().contains(Regex("Button \\[click]\\s+Column\\s+Text \"$save")) }

        Backend.shared.outage = true
        try {
            tips.node(save).performClick()
            val headline = app.getString(com.belronex.passengerapp.R.string.dialog_request_generic_failure_headline)
            waitFor { shownDialogTitled(headline) != null }
        } finally {
            Backend.shared.outage = false
        }
        assertEquals(10.0, savedTip(settings))
    }

    /** A currency tip is an amount: one with pence, typed after choosing the currency kind, can be saved. */
    @Test
    fun aCurrencyTipWithPenceTypedOnTheCustomTipScreenIsSaved() {
        val settings = signInWithTenPercent("+447700900186")
        val tips = customTipScreen()
        val currency = app.getString(com.belronex.passengerapp.R.string.checkout_tip_set_custom_amount_currency_tip)
        waitFor { currency in tips.shown() }
        tips.node(currency).performClick()
        val suffix = "£"
        waitFor { tips.shown().contains(Regex("field=\"[^\"]*" + Regex.escape(suffix) + "\"")) }

        // A digit typed before the suffix (where the cursor is) is the first change: pence, which the button saves.
        val text = Regex("field=\"([^\"]*)\"").find(tips.node("field=").describe())!!.groupValues[1]
        tips.node("field=").performTextReplacement(text.dropLast(1) + "5" + text.takeLast(1))
        waitFor { tips.shown().contains(Regex("field=\"0\\.5\\D*\"")) }
        // The save button rests on this check (it was enabled for the currency kind's 0 before the digit).
        val custom = tips.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
            .filterIsInstance<SetCustomTipMenuFragment>().single()
        assertTrue(custom.viewModel.isTipChanged)
        val save = app.getString(com.belronex.passengerapp.R.string.checkout_tip_set_custom_amount_currency_name)
        waitFor { tips.shown().contains(Regex("Button \\[click]\\s+Column\\s+Text \"$save")) }
        tips.node(save).performClick()
        waitFor { savedTip(settings) == 0.5 }
    }

    /** A percentage above the most a tip may be (100) is no change to save: the custom tip screen's button stays off. */
    @Test
    fun aPercentageAboveTheMaximumIsNotOfferedToSave() {
        val (settings, tips) = fiveTypedOnTheCustomTipScreen("+447700900303")
        // The field then takes a three-figure percentage.
        tips.typeAtTheEnd("00")
        waitFor { tips.shown().contains(Regex("field=\"\\D*500\"")) }

        val custom = tips.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
            .filterIsInstance<SetCustomTipMenuFragment>().single()
        assertEquals(false, custom.viewModel.isTipChanged)
        val save = app.getString(com.belronex.passengerapp.R.string.checkout_tip_set_custom_amount_currency_name)
        waitFor { tips.shown().contains(Regex("Button \\[click disabled]\\s+Column\\s+Text \"$save")) }
        assertEquals(10.0, savedTip(settings))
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
