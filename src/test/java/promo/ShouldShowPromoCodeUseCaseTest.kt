/*
 * Checks that two configuration-driven decisions follow the settings JSON served by a local
 * backend: whether the promo code field shows, and whether the onboarding payment method screen
 * shows. Each test edits the backend's live settings object between checks. Every check builds a
 * fresh `ConfigurationRepositoryImpl` through `configuration()`, so the edited settings are
 * fetched again rather than read from an earlier repository. The backend is started when the test
 * instance is built and stopped after each test.
 */
package promo

import android.app.Application
import app.config3.RemoteSettingsSource
import app.config3.ResourceProviderImpl
import app.configuration.ConfigurationRepositoryImpl
import app.configuration.remote.RemoteSettingsApi
import app.configuration.remote.RemoteSettingsDataSourceImpl
import app.core.ApiClient
import app.result.Result
import backend.Backend
import backend.ConfigArea
import kotlinx.coroutines.runBlocking
import onboarding.ShouldShowOnboardingPaymentMethodScreenUseCase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The promo code field and the onboarding payment screen follow the booking UI settings the backend serves. */
@RunWith(RobolectricTestRunner::class)
class ShouldShowPromoCodeUseCaseTest {
    /**
     * Started as the instance is built, so every test gets a running backend; `stop()` below shuts
     * it down after each test.
     */
    private val backend = Backend().also { it.start() }
    /**
     * A live Gson object held by the backend: properties added here are served on the next
     * settings fetch.
     */
    private val settings = backend.area<ConfigArea>().settings

    @After
    fun stop() = backend.stop()

    /**
     * Wires resource lookup and remote settings over HTTP into a new repository on each call, so
     * no settings from an earlier check are reused.
     */
    private fun configuration() = ConfigurationRepositoryImpl(
        ResourceProviderImpl(RuntimeEnvironment.getApplication() as Application),
        RemoteSettingsSource(RemoteSettingsDataSourceImpl(ApiClient(RemoteSettingsApi::class.java,
            Retrofit.Builder().addConverterFactory(GsonConverterFactory.create())))),
    )

    @Test
    fun aRestrictionHidesAnEnabledPromoCode() = runBlocking {
        // With the default settings the promo code is enabled, so the first check returns a
        // successful true.
        assertEquals(Result.SuccessResult(true), ShouldShowPromoCodeUseCase(configuration()).shouldShow())

        settings.addProperty("hasPromoCodeRestriction", true)
        // Once the restriction flag is served, a newly built use case reports that the promo code
        // cannot be shown.
        assertFalse(ShouldShowPromoCodeUseCase(configuration()).canShow())
    }

    @Test
    fun theOnboardingPaymentScreenShowsWhenPromptedOrWhenAMethodCanBeUsed() = runBlocking {
        // With no payment methods in the list the screen still shows, because the default settings
        // enable the prompt.
        assertTrue(ShouldShowOnboardingPaymentMethodScreenUseCase(configuration()).shouldShow(emptyList()))

        // The served settings must already hold a `paymentMethodSettings` object; otherwise
        // `getAsJsonObject` returns null and this line throws.
        settings.getAsJsonObject("paymentMethodSettings").addProperty("isPaymentMethodPromptEnabled", false)
        assertFalse(ShouldShowOnboardingPaymentMethodScreenUseCase(configuration()).shouldShow(emptyList()))
    }
}
