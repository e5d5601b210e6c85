/*
 * Checks the version support check through the public client, which has no auth interceptor,
 * against the backend replacement. With the backend's defaults no update is offered. Once the
 * minimum and deprecated versions are raised above this build's, the check reports both an
 * available update and deprecation.
 */
package app.update2

import app.misc.Placeholder
import app.result.Result
import backend.AppClient
import backend.ConfigArea
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The app-version support check: the backend's minimum and deprecated versions against this build's. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppUpdateNetworkDataSourceTest {
    @get:Rule
    val app = AppClient()

    @Test
    fun aVersionBelowTheMinimumIsToldToUpdate() {
        val source = AppUpdateNetworkDataSource(app.publicApi(AppVersionSupportApi::class.java), Placeholder())
        assertFalse((app.offMain { source.checkForUpdate() } as Result.SuccessResult).data.isUpdateAvailable)

        // Both thresholds are set on the backend's config area, so the second call sees them
        // without rebuilding the source.
        app.backend.area<ConfigArea>().minimumVersion = "5.0.0"
        app.backend.area<ConfigArea>().deprecatedBelow = "5.0.0"
        val old = (app.offMain { source.checkForUpdate() } as Result.SuccessResult).data
        assertTrue(old.isUpdateAvailable)
        assertTrue(old.isDeprecated)
    }
}
