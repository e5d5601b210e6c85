/*
 * Checks the configuration repository that the app's dependency graph provides, against the one
 * shared in-process backend. Between calls the backend's outage flag and its served settings are
 * changed, and each call runs off the main thread through runOffMain. One repository instance is
 * asked several times, so the tests show which answer it keeps and which load it tries again. The
 * backend and its settings outlive each test, so the After step puts them back.
 */
package app.configuration

import app.injection.AppComponent
import backend.Backend
import backend.ConfigArea
import backend.runOffMain
import com.belronex.passengerapp.PassengerAppApplication
import io.sentry.Sentry
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The configuration the app's graph holds: a load that failed is tried again, a loaded one is kept for the app's life. */
@RunWith(RobolectricTestRunner::class)
class ConfigurationFromGraphTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            // Reading Backend.shared here creates the shared backend before any test of the class
            // runs.
            Backend.shared
        }
    }

    /**
     * This is the live settings object the backend serves, so addProperty changes what the next
     * load receives.
     */
    private val settings = Backend.shared.area<ConfigArea>().settings

    @After
    fun close() {
        // Without this reset, the next test would meet an outage or a country code of IE or FR.
        Backend.shared.outage = false
        settings.addProperty("countryCode", "GB")
        Sentry.close()
    }

    @Test
    fun aFailedLoadIsTriedAgainAndALoadedOneIsKept() {
        val app = RuntimeEnvironment.getApplication() as PassengerAppApplication
        val configuration = (app.generatedComponent() as AppComponent).configurationRepositoryProvider.get()

        Backend.shared.outage = true
        // While the backend is down, the load fails and the country code comes back as an empty
        // string.
        assertEquals("", runOffMain { configuration.getCountryCode() })

        Backend.shared.outage = false
        settings.addProperty("countryCode", "IE")
        // The same repository loads again once the outage ends, so the failure was not kept.
        assertEquals("IE", runOffMain { configuration.getCountryCode() })

        settings.addProperty("countryCode", "FR")
        // The backend now serves FR, but the answer stays IE because the first successful load is
        // kept.
        assertEquals("IE", runOffMain { configuration.getCountryCode() })
    }

    /** Settings that could not be loaded give no currency code, so the screens keep theirs. */
    @Test
    fun unloadedSettingsGiveNoCurrencyCode() {
        val app = RuntimeEnvironment.getApplication() as PassengerAppApplication
        val configuration = (app.generatedComponent() as AppComponent).configurationRepositoryProvider.get()

        Backend.shared.outage = true
        // A failed load gives null for the currency, where the country code gave an empty string.
        assertEquals(null, runOffMain { configuration.getCurrencyCode() })
    }
}
