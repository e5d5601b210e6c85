/*
 * Signs a user in, posts a notification, then runs the rule's LogoutUseCaseImpl. It checks every
 * place the session lived: stored tokens, the logged-in user id, custom fields, posted
 * notifications, and the notifications manager's logged-in flag and navigation.
 */
package auth.logout

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import app.result.Outcome
import app.result.Result
import backend.AppClient
import kotlinx.coroutines.runBlocking
import navigation.NavigationParams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tokens.readTokens

/** Logout ends the session on this device: tokens, the signed-in user's ids and their notifications. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LogoutUseCaseImplTest {
    @get:Rule
    val app = AppClient()

    @Test
    fun logoutClearsTheSession() = runBlocking {
        app.signIn("+447700900004")
        val notificationManager = app.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Posted on a channel id so that logout has a notification to cancel.
        notificationManager.notify(1, Notification.Builder(app.app, "rides").setContentTitle("Your driver is here").build())

        assertEquals(Outcome.Empty, app.logout.logout(NavigationParams.Logout))

        assertTrue(readTokens(app.tokens) is Result.ErrorResult)
        assertTrue(app.preferences.getString("LOGGED_IN_USER_ID", null) is Result.ErrorResult)
        // Custom fields read back as an empty set, not as an error.
        assertEquals(Result.SuccessResult(emptySet<String>()), app.preferences.fetchCustomFields(null))
        assertTrue(shadowOf(notificationManager).allNotifications.isEmpty())
        assertFalse(app.notifications.isLoggedIn)
        // The params given to logout are passed on as the navigation target.
        assertEquals(NavigationParams.Logout, app.notifications.navigationParams)
    }
}
