package app.injection

import app.result.Result
import backend.AuthArea
import backend.Backend
import com.belronex.passengerapp.PassengerAppApplication
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tokens.AuthTokens

@RunWith(RobolectricTestRunner::class)
class AppComponentTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            Backend.shared
        }
    }

    private val graph = (RuntimeEnvironment.getApplication() as PassengerAppApplication).a() as AppComponent

    @Test
    fun authenticatedClientsCarryTheSessionAndGoNowhereWithoutOne() {
        // Without a session the session's interceptor answers for the backend.
        assertTrue(runBlocking { graph.createUserNetworkDataSource().getUser() } is Result.Error)

        val issued = Backend.shared.area<AuthArea>().signIn("+441234567890")
        graph.createTokenAccountLogin().loginWithTokens(
            AuthTokens(issued["access_token"].asString, issued["refresh_token"].asString, issued["id_token"].asString))
        val signedIn = Backend.shared.area<AuthArea>().userFor(issued["access_token"].asString)

        val user = runBlocking { graph.createUserNetworkDataSource().getUser() }
        assertEquals(signedIn, (user as Result.Success).data.id)
    }
}
