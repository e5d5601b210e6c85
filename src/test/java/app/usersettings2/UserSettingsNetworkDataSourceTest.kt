package app.usersettings2

import app.core.ApiClient
import app.di.modules.AppVersionModule
import app.network.interceptors.AppVersionHeaderInterceptor
import app.result.Outcome
import app.result.Result
import backend.AuthArea
import backend.Backend
import com.belronex.core.data.model.monetary.MonetaryAmountBase
import com.belronex.core.data.model.usersettings.UserSettings
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * A request goes out through ApiClient, Retrofit and OkHttp to the backend replacement, and its
 * answer reaches the data source; the error paths it rests on map to errors, not exceptions.
 */
class UserSettingsNetworkDataSourceTest {
    private val backend = Backend()
    private lateinit var accessToken: String
    private lateinit var dataSource: UserSettingsNetworkDataSource

    @Before
    fun setUp() {
        backend.start()
        accessToken = backend.area<AuthArea>().signIn("+447700900001")["access_token"].asString
        // The session's token goes on each call; the app version header is the app's own interceptor.
        val client = OkHttpClient.Builder()
            .addInterceptor { chain -> chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $accessToken").build()) }
            .addInterceptor(AppVersionHeaderInterceptor(AppVersionModule()))
            .build()
        val retrofit = Retrofit.Builder().client(client).addConverterFactory(GsonConverterFactory.create())
        dataSource = UserSettingsNetworkDataSource(ApiClient(UserSettingsApi::class.java, retrofit))
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun savedSettingsAreReadBack() = runBlocking {
        val saved = dataSource.updateUserSettings(UserSettings(defaultTipValue = 12.5, defaultTipBase = MonetaryAmountBase.percentage))
        assertEquals(Outcome.Empty, saved)

        val read = dataSource.getUserSettings() as Result.SuccessResult
        assertEquals(UserSettings(12.5, MonetaryAmountBase.percentage), read.data)
    }

    @Test
    fun expiredTokenGivesTheBackendsUnauthorisedError() = runBlocking {
        backend.area<AuthArea>().expireAccessTokens()
        val error = (dataSource.getUserSettings() as Result.ErrorResult).error!!
        assertEquals(401, error.httpStatusCode)
        assertEquals("UNAUTHORISED", error.code)
    }

    @Test
    fun serverErrorAndNoNetworkGiveErrorResults() = runBlocking {
        backend.outage = true
        assertEquals(503, (dataSource.getUserSettings() as Result.ErrorResult).error!!.httpStatusCode)

        backend.stop()
        val offline = dataSource.updateUserSettings(UserSettings(defaultTipValue = 1.0))
        assertTrue(offline is Outcome.Failure)
        assertEquals("network error - unable to update user settings", (offline as Outcome.Failure).error!!.message)
    }
}
