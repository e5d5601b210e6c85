/*
 * Runs SetDefaultTipMenuViewModel against a backend reached through the AppClient rule. The test
 * signs in, stores a 10% default tip on the server, builds the view model from real repositories,
 * then picks a preset and submits it. Data flows from the remote settings through
 * UserSettingsRepositoryImpl and FetchDefaultTipUseCase into the view model's state, which the
 * test polls. The work is asynchronous, so every read goes through waitFor, and the final check
 * reads the settings back from the server.
 */
package app.tips.settip

import analytics.AnalyticsDataSource
import android.os.Looper
import app.config3.RemoteSettingsSource
import app.config3.ResourceProviderImpl
import app.configuration.ConfigurationRepositoryImpl
import app.configuration.remote.RemoteSettingsApi
import app.configuration.remote.RemoteSettingsDataSourceImpl
import app.favourites.CurrencyTextFormatter
import app.favourites.SuffixFormatter
import app.lanvitor.FetchDefaultTipUseCase
import app.result.Result
import app.usecase.offer.CurrencyOfferResolver
import app.usecase.offer.PercentageOfferResolver
import app.usecase.tip.FetchDefaultTipValuesUseCase
import app.usersettings.UserSettingsRepositoryImpl
import app.usersettings2.InMemoryUserSettingsDataSource
import app.usersettings2.UserSettingsApi
import app.usersettings2.UserSettingsNetworkDataSource
import backend.AppClient
import com.belronex.core.data.model.monetary.MonetaryAmountBase
import com.belronex.core.data.model.usersettings.UserSettings
import com.google.firebase.analytics.FirebaseAnalytics
import domain.usecase.analytics.Analytics
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import payment.dialog.ActivityCloser
import tipcalculation.TipValueCalculator
import java.util.Date

/** The default tip menu: the presets of the saved tip's kind, one picked and submitted as the new default. */
@RunWith(RobolectricTestRunner::class)
class SetDefaultTipMenuViewModelTest {
    /**
     * The rule supplies sign-in, the API proxies and offMain, which wraps every direct server call
     * in the test.
     */
    @get:Rule
    val app = AppClient()

    /**
     * Polls value until a deadline 20_000 ms from now, idling the main looper before each read and
     * sleeping 20 ms after a null. It returns the first non-null value and, on timeout, throws an
     * AssertionError naming what was missing.
     */
    private fun <T> waitFor(what: String, value: () -> T?): T {
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no $what")
    }

    @Test
    fun aPickedPresetIsSubmittedAsTheNewDefaultTip() {
        app.signIn("+447700900021")
        val remote = UserSettingsNetworkDataSource(app.api(UserSettingsApi::class.java))
        // Seeds the server with a 10% percentage default, which the menu should then show as
        // selected.
        app.offMain { remote.updateUserSettings(UserSettings(10.0, MonetaryAmountBase.percentage)) }
        val application = RuntimeEnvironment.getApplication()
        // The in-memory source starts empty, so the first read has to come from the server. The
        // lambda gives the repository the current time.
        val settings = UserSettingsRepositoryImpl(remote, InMemoryUserSettingsDataSource()) { Date() }
        val savedTip = FetchDefaultTipUseCase(settings)
        val viewModel = SetDefaultTipMenuViewModel(
            application, savedTip, FetchDefaultTipValuesUseCase(savedTip, TipValueCalculator()),
            CurrencyTextFormatter(), SuffixFormatter(application),
            PercentageOfferResolver(validation.RangeValidator(application), settings),
            CurrencyOfferResolver(validation.RangeValidator(application), settings),
            ConfigurationRepositoryImpl(
                ResourceProviderImpl(application),
                RemoteSettingsSource(RemoteSettingsDataSourceImpl(app.api(RemoteSettingsApi::class.java))),
            ),
            Analytics(AnalyticsDataSource(FirebaseAnalytics.getInstance(application))),
            object : ActivityCloser {
                override fun close() = Unit
                override suspend fun navigateTo(params: navigation.NavigationParams?) = Unit
            },
            {},
        )

        // onStart and then onResume, in the order a screen calls them, before the test waits for
        // the saved tip.
        viewModel.onStart()
        viewModel.onResume()
        waitFor("saved tip") { viewModel.currentTip }
        val options = waitFor("tip options") { viewModel.tipOptionsLiveData.value }
        // The percentage presets, then another amount; the saved 10% is the selected one.
        assertEquals(listOf(true, false, false, false), options.map { it.isSelected })
        // The submit button stays hidden while the saved preset is the selected one.
        assertEquals(false, viewModel.tipMenuState.value?.isVisible)

        // Picking the third option, which is not the saved preset, makes the submit button
        // visible.
        options[2].onClick!!.invoke()
        val submit = waitFor("submit button") { viewModel.tipMenuState.value?.takeIf { it.isVisible } }
        submit.onClick()

        // Polls the server until the default is no longer 10. The final check shows that the third
        // option stands for 20%.
        val saved = waitFor("new default on the server") {
            (app.offMain { remote.getUserSettings() } as Result.SuccessResult).data.takeIf { it.defaultTipValue != 10.0 }
        }
        assertEquals(UserSettings(20.0, MonetaryAmountBase.percentage), saved)
    }
}
