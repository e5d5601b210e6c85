/*
 * Builds the remote settings source on the API that the AppClient rule exposes as public, and puts
 * a value into the settings the backend serves. It then checks that a fetch maps those settings,
 * and that an outage comes back as an error result carrying the HTTP status.
 */
package app.configuration.remote

import app.result.Result
import backend.AppClient
import backend.ConfigArea
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The booking UI settings load from the backend through the app's public client. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RemoteSettingsDataSourceImplTest {
    @get:Rule
    val app = AppClient()

    @Test
    fun theSettingsTheBackendServesLoad() {
        val source = RemoteSettingsDataSourceImpl(app.publicApi(RemoteSettingsApi::class.java))
        val served = app.backend.area<ConfigArea>().settings
        served.addProperty("countryCode", "IE")

        val loaded = app.offMain { source.fetchRemoteSettings() } as Result.SuccessResult
        assertEquals("IE", loaded.data.countryCode)
        // The token is compared with whatever the backend already serves, so the test holds for
        // any value it has.
        assertEquals(served["xPePtkn"].asString, loaded.data.xPePtknToken)

        app.backend.outage = true
        // During an outage the backend answers 503, and the source passes that status through on
        // the error.
        assertEquals(503, (app.offMain { source.fetchRemoteSettings() } as Result.ErrorResult).error!!.httpStatusCode)
    }
}
