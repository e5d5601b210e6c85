/*
 * Starts the application's launcher activity against the shared backend replacement and follows
 * where it navigates. A deprecated version leads to the login screen with a deprecation parameter,
 * and there an alert is shown. A backend outage leads to login without that parameter.
 * Backend.shared outlives each test, so every change to it is undone in a finally block.
 */
package applicationstatus

import androidx.appcompat.app.AlertDialog
import backend.Backend
import backend.ConfigArea
import com.belronex.passengerapp.PassengerAppApplication
import com.belronex.passengerapp.presentation.screens.launcher.LauncherActivity
import com.belronex.passengerapp.presentation.screens.login.LoginActivity
import com.belronex.passengerapp.presentation.screens.login.waitFor
import navigation.NavigationParams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The app's update status at its start: the backend's version check first, the store asked only when the backend wants an update. */
@RunWith(RobolectricTestRunner::class)
class ApplicationUpdateStatusUseCaseImplTest {
    private val app = RuntimeEnvironment.getApplication() as PassengerAppApplication

    @Test
    fun aVersionTheBackendDeprecatesLeadsToTheLogInScreensNotice() {
        val config = Backend.shared.area<ConfigArea>()
        // The app reports itself as 4.13.0.
        config.deprecatedBelow = "5.0.0"
        try {
            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            Robolectric.buildActivity(LauncherActivity::class.java, launch).setup()
            // Polls for the launcher's next started activity instead of reading it straight after
            // setup.
            val next = waitFor { shadowOf(app).nextStartedActivity }!!
            assertEquals(LoginActivity::class.java.name, next.component!!.className)
            // The deprecation parameter carries the store listing address for this package.
            assertEquals(NavigationParams.Deprecation("market://details?id=com.belronex.passengerapp"),
                next.getParcelableExtra<NavigationParams>("EXTRA_NAVIGATION_PARAMS"))

            // Starting LoginActivity with the launcher's intent is what brings up the notice as an
            // AlertDialog.
            Robolectric.buildActivity(LoginActivity::class.java, next).setup()
            assertTrue(waitFor { ShadowDialog.getLatestDialog() as? AlertDialog }!!.isShowing)
        } finally {
            // Resets the threshold so later tests on the shared backend see a supported version.
            config.deprecatedBelow = "1.0.0"
        }
    }

    @Test
    fun withTheBackendDownTheStartLeadsOnWithoutTheNotice() {
        val backend = Backend.shared
        backend.area<ConfigArea>().deprecatedBelow = "5.0.0"
        // With the outage on, the version check gets no answer, yet the start must still go on to
        // login.
        backend.outage = true
        try {
            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            Robolectric.buildActivity(LauncherActivity::class.java, launch).setup()
            val next = waitFor { shadowOf(app).nextStartedActivity }!!
            assertEquals(LoginActivity::class.java.name, next.component!!.className)
            // A params extra may still be present; only a Deprecation one is ruled out.
            assertNull(next.getParcelableExtra<NavigationParams>("EXTRA_NAVIGATION_PARAMS") as? NavigationParams.Deprecation)
        } finally {
            backend.outage = false
            backend.area<ConfigArea>().deprecatedBelow = "1.0.0"
        }
    }
}
