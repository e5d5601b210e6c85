package app.menu

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.injection.ActivityComponentInBuild
import app.injection.AppComponent
import backend.AuthArea
import backend.Backend
import backend.UserArea
import com.belronex.passengerapp.PassengerAppApplication
import io.sentry.Sentry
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
import org.robolectric.Shadows.shadowOf
import tokens.AuthTokens

/**
 * The side menu as the graph builds it for the booking screen: it shows the signed-in user's name,
 * offers the support item the backend's settings name, opens the help centre from it, and opens
 * and closes.
 */
@RunWith(RobolectricTestRunner::class)
class MenuFromGraphTest {

    @Test
    fun theMenuShowsTheUserAndOpensTheHelpCentre() {
        val app = RuntimeEnvironment.getApplication() as PassengerAppApplication
        val graph = app.a() as AppComponent
        Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val issued = Backend.shared.area<AuthArea>().signIn("+447700900061")
        graph.createTokenAccountLogin().loginWithTokens(
            AuthTokens(issued["access_token"].asString, issued["refresh_token"].asString, issued["id_token"].asString))
        val users = Backend.shared.area<UserArea>()
        users.user(users.accountFor("+447700900061"))!!.apply {
            addProperty("givenName", "Ana")
            addProperty("familyName", "Lee")
        }

        val menu = ActivityComponentInBuild(graph, null).createMenuViewModel()
        menu.onStart()
        // The user and the settings arrive from the backend on the main thread's queue.
        val deadline = System.currentTimeMillis() + 5_000
        while ((menu.uiState.value.menuItems.isEmpty() || menu.uiState.value.userName.isEmpty()) &&
            System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals("Ana Lee", menu.uiState.value.userName)

        menu.openMenu()
        assertTrue(menu.uiState.value.isMenuOpen)
        menu.uiState.value.menuItems.single().onClick()
        assertTrue(menu.uiState.value.isHelpCenterVisible)
        menu.clearError()
        assertFalse(menu.uiState.value.isMenuOpen)
    }

    /** Crash reporting, which the application starts, is closed after each test. */
    @After
    fun close() = Sentry.close()

    companion object {
        /** The backend is started before the application, whose clients read its address. */
        @BeforeClass
        @JvmStatic
        fun backend() {
            Backend.shared
        }
    }
}
