package auth.logout

import account.PreferenceStore
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import app.clearusercache.ClearUserCacheUseCase
import app.di.modules.UserRepository
import app.domain.common.DataSource
import app.result.Outcome
import app.result.Result
import com.belronex.core.data.model.auth.Tokens
import kotlinx.coroutines.runBlocking
import navigation.NavigationParams
import notifications.NotificationsManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import session.SessionStore
import storage.prefs.ApplicationPreferences
import tokens.readTokens

/** Logout ends the session on this device: tokens, the signed-in user's ids and their notifications. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LogoutUseCaseImplTest {

    // Unused by logout; the constructor takes three.
    private val unused = object : DataSource<Unit> {
        override fun load() = Outcome.Empty
        override fun submit(value: Any) = Outcome.Empty
        override fun observe(): Result<Unit> = Result.SuccessResult(Unit)
    }

    @Test
    fun logoutClearsTheSession() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val preferences = ApplicationPreferences(app, app.packageName)
        val tokens = PreferenceStore(preferences, preferences)
        tokens.storeTokens(Tokens("access", "refresh", "id"))
        preferences.storeCustomField("LOGGED_IN_USER_ID", "user-1", null)
        preferences.storeCustomFieldIds(null, setOf("user-1"))
        val notificationManager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.notify(1, Notification.Builder(app, "rides").setContentTitle("Your driver is here").build())
        val notifications = NotificationsManager()

        val outcome = LogoutUseCaseImpl(
            ClearUserCacheUseCase(preferences), UserRepository(app), SessionStore(tokens),
            unused, unused, unused, notifications,
        ).logout(NavigationParams.Logout)

        assertEquals(Outcome.Empty, outcome)
        assertTrue(readTokens(tokens) is Result.ErrorResult)
        assertTrue(preferences.getString("LOGGED_IN_USER_ID", null) is Result.ErrorResult)
        assertEquals(Result.SuccessResult(emptySet<String>()), preferences.fetchCustomFields(null))
        assertTrue(shadowOf(notificationManager).allNotifications.isEmpty())
        assertFalse(notifications.isLoggedIn)
        assertEquals(NavigationParams.Logout, notifications.navigationParams)
    }
}
