package auth.interceptor

import androidx.appcompat.app.AppCompatActivity
import app.core.ApiClient
import app.injection.AppComponent
import app.result.Result
import backend.AuthArea
import backend.Backend
import backend.runOffMain
import com.belronex.passengerapp.PassengerAppApplication
import datasource.user.UserApi
import datasource.user.UserNetworkDataSource
import io.sentry.Sentry
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tokens.AuthTokens

/** The app's own graph: its authenticated API clients send the session's token and renew it when the server refuses it. */
@RunWith(RobolectricTestRunner::class)
class AuthInterceptorFromGraphTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            Backend.shared
        }
    }

    @After
    fun close() = Sentry.close()

    @Test
    fun theGraphsClientsCarryAndRenewTheSession() {
        val app = RuntimeEnvironment.getApplication() as PassengerAppApplication
        val graph = app.generatedComponent() as AppComponent
        // Token renewal goes through the sign-in service, which needs the activity on screen.
        Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val auth = Backend.shared.area<AuthArea>()
        val builder = graph.authenticatedRetrofitBuilderProvider.get()
        val users = UserNetworkDataSource(ApiClient(UserApi::class.java, builder))
        // Without a session the session's interceptor answers for the backend.
        assertTrue(runOffMain { users.getUser() } is Result.Error)

        val issued = auth.signIn("+447700900041")
        graph.createTokenAccountLogin().loginWithTokens(AuthTokens(issued["access_token"].asString, issued["refresh_token"].asString, issued["id_token"].asString))

        val me = (runOffMain { users.getUser() } as Result.SuccessResult).data
        assertEquals("+447700900041", me.phone)

        auth.expireAccessTokens(me.id)
        assertTrue(runOffMain { users.getUser() } is Result.SuccessResult)
    }
}
