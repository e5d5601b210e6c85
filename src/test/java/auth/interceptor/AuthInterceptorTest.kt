/*
 * Each test signs a fresh user in through the AppClient rule and reads or writes user settings
 * through the authenticated stack. It then alters the backend's auth state: expired, short-lived
 * or revoked tokens, an outage, or a stopped server. Finally it checks the stored tokens, the
 * logged-in user id and the navigation the notifications manager received.
 */
package auth.interceptor

import app.result.Outcome
import app.result.Result
import app.usersettings2.UserSettingsApi
import app.usersettings2.UserSettingsNetworkDataSource
import backend.AppClient
import backend.AuthArea
import com.belronex.core.data.model.auth.Tokens
import com.belronex.core.data.model.usersettings.UserSettings
import navigation.NavigationParams
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import session.SessionStore
import tokens.readTokens

/**
 * The authenticated client: a 401 refreshes the tokens through the sign-in repository and retries,
 * a session that cannot be refreshed logs out, and other failures leave the session alone.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AuthInterceptorTest {
    @get:Rule
    val app = AppClient()
    private val backend get() = app.backend
    private lateinit var userId: String
    private lateinit var settings: UserSettingsNetworkDataSource

    /**
     * Runs after the rule has started the backend, so the sign-in and the API client both target
     * it.
     */
    @Before
    fun setUp() {
        userId = app.signIn("+447700900002")
        settings = UserSettingsNetworkDataSource(app.api(UserSettingsApi::class.java))
    }

    /**
     * The cast throws if the tokens are gone, so use this only where a session is expected.
     */
    private fun stored() = (readTokens(app.tokens) as Result.SuccessResult).data

    @Test
    fun anUnauthorisedCallRefreshesTheTokensAndIsRetried() {
        val before = stored()
        // Only the access tokens expire and the refresh token stays valid, which lets the
        // interceptor renew and retry.
        backend.area<AuthArea>().expireAccessTokens()

        val read = app.offMain { settings.getUserSettings() }

        assertTrue(read is Result.SuccessResult)
        // Both tokens change, so the refresh issues a new refresh token as well.
        assertNotEquals(before.accessToken, stored().accessToken)
        assertNotEquals(before.refreshToken, stored().refreshToken)
    }

    @Test
    fun anIdTokenAboutToExpireIsRefreshedBeforeTheCall() {
        // Tokens issued now live 30 seconds, short enough to count as about to expire. The
        // lifetime is set back to an hour so that the refreshed tokens are long-lived.
        backend.area<AuthArea>().tokenLifetimeSeconds = 30
        val issued = backend.area<AuthArea>().signIn("+447700900003")
        app.tokens.storeTokens(Tokens(issued["access_token"].asString, issued["refresh_token"].asString, issued["id_token"].asString))
        backend.area<AuthArea>().tokenLifetimeSeconds = 3600

        assertTrue(app.offMain { settings.getUserSettings() } is Result.SuccessResult)
        assertNotEquals(issued["refresh_token"].asString, stored().refreshToken)
    }

    @Test
    fun aCallAnsweredWhileTheIdTokenIsShortLivedKeepsTheSession() {
        // Here the lifetime stays at 30 seconds, so even refreshed tokens are short-lived. The
        // call must still succeed and leave the session and the navigation untouched.
        backend.area<AuthArea>().tokenLifetimeSeconds = 30
        val issued = backend.area<AuthArea>().signIn("+447700900003")
        app.tokens.storeTokens(Tokens(issued["access_token"].asString, issued["refresh_token"].asString, issued["id_token"].asString))

        assertTrue(app.offMain { settings.getUserSettings() } is Result.SuccessResult)
        assertTrue(readTokens(app.tokens) is Result.SuccessResult)
        assertNull(app.notifications.navigationParams)
    }

    @Test
    fun aSessionTheServerEndedLogsOut() {
        // Revoking every token makes the refresh fail too, which is what leads to logout.
        backend.area<AuthArea>().revokeAll(userId)

        val read = app.offMain { settings.getUserSettings() }

        assertEquals(401, (read as Result.ErrorResult).error!!.httpStatusCode)
        assertTrue(readTokens(app.tokens) is Result.ErrorResult)
        // Logout clears the logged-in user id as well as the tokens.
        assertTrue(app.preferences.getString("LOGGED_IN_USER_ID", null) is Result.ErrorResult)
        assertEquals(NavigationParams.Logout, app.notifications.navigationParams)
    }

    @Test
    fun aSignedOutCallIsAnsweredUnauthorisedWithoutTheNetwork() {
        // With the session cleared and the server stopped, a 401 can only come from the
        // interceptor itself.
        SessionStore(app.tokens).clear()
        backend.stop()

        // A bare OkHttp call, bypassing Retrofit and the data source, to read the status code and
        // message the interceptor produced.
        val response = app.offMain { app.client.newCall(Request.Builder().url(backend.baseUrl() + "v1/me/settings").build()).execute() }

        assertEquals(401, response.code)
        assertEquals("Not authenticated.", response.message)
        assertEquals(NavigationParams.Logout, app.notifications.navigationParams)
    }

    @Test
    fun serverErrorsAndNoNetworkKeepTheSession() {
        val before = stored()
        backend.outage = true
        // A 503 is passed on as an error without refreshing or logging out.
        assertEquals(503, (app.offMain { settings.getUserSettings() } as Result.ErrorResult).error!!.httpStatusCode)

        backend.stop()
        // The stopped server gives a network failure, surfaced with the data source's own message.
        val offline = app.offMain { settings.updateUserSettings(UserSettings(defaultTipValue = 1.0)) }
        assertEquals("network error - unable to update user settings", (offline as Outcome.Failure).error!!.message)

        // The tokens are unchanged after both failures.
        assertEquals(before, stored())
        assertNull(app.notifications.navigationParams)
    }
}
