package coverage

import app.core.ApiClient
import app.result.Result
import backend.AuthArea
import backend.Backend
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class CoverageNetworkDataSourceTest {
    private val backend = Backend()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun coverageFollowsTheServedAreas() = runBlocking {
        backend.start()
        val token = backend.area<AuthArea>().signIn("rider@example.org")["access_token"].asString
        val client = OkHttpClient.Builder()
            .addInterceptor { it.proceed(it.request().newBuilder().header("Authorization", "Bearer $token").build()) }
            .build()
        val api = ApiClient(CoverageApi::class.java, Retrofit.Builder().client(client).addConverterFactory(GsonConverterFactory.create()))
        val source = CoverageNetworkDataSource(api)

        assertEquals(Result.SuccessResult(true), source.getCoverage(51.51, -0.12))
        assertEquals(Result.SuccessResult(false), source.getCoverage(48.85, 2.35))
    }
}
